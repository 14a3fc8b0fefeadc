// Stand-in for net.minecraft.client.KeyMapping (host stand-in, not the real code): a key with a down flag and a click count.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
    }

    public String getName() { return name; }

    public boolean isDown() { return isDown; }

    public void setDown(boolean down) { this.isDown = down; }

    /** Host-internal: the console presses the key (down and one click). */
    public void hostPress() {
        isDown = true;
        clickCount++;
    }
}
