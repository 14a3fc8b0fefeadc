/*
 * Starts the server's main class in a separate JVM on the test classpath and feeds it three
 * console lines on standard input. It then reads all of the merged output until the stream ends
 * and checks that each expected fragment appears. The fragments cover the mod's load messages, its
 * registered ids, several counts and the wallet banner printed by `/wallet`.
 */
package Ege.ege_horizon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class LoadTest {

    /** J1: the start, fed `join Steve` then `registries`, loads the mod and lists what it registered. */
    @Test
    void startLoadsTheModAndListsItsRegistries() throws Exception {
        // Merging stderr into stdout lets one read collect both streams, so the child never stalls
        // on a full stderr pipe that nobody reads.
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main")
                .redirectErrorStream(true).start();
        process.getOutputStream().write("join Steve\nregistries\n/wallet\n".getBytes(StandardCharsets.UTF_8));
        // Closing stdin marks the end of the script; no more lines can reach the process after
        // this.
        process.getOutputStream().close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // transferTo returns only when the child closes its output, so the 60-second limit on the
        // next line counts only after all the output has been read.
        process.getInputStream().transferTo(out);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        String text = out.toString(StandardCharsets.UTF_8);

        for (String expected : new String[] {
                "[Ege Horizon] Custom RPG Progression", "[Ege Horizon] Client Setup initialized.",
                "[Ege Horizon] Server Starting", "ege_horizon:horizon_shop", "ege_horizon:reforging_hammer",
                "blocks (3)", "ege_horizon:priest_boss attributes=true renderer=true",
                "ege_horizon:devil attributes=true renderer=true", "ege_horizon:shop_menu screen=true",
                "ege_horizon:infernal_pact", "ege_horizon:relic_seller", "relic_seller_poi",
                "ege_horizon:horizon_tab", "payload types (4)", "COMMON", "item colours (14)",
                "ege_horizon:rpg_player_hud above minecraft:hotbar", "HORIZON WALLET"}) {
            // The message supplier runs only on failure and prints the whole output for diagnosis.
            assertTrue(text.contains(expected), () -> "missing " + expected + " in\n" + text);
        }
    }
}
