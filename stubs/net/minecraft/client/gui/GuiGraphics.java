// Stand-in for net.minecraft.client.gui.GuiGraphics (host stand-in, not the real code): draws fills, plain text and blank item/sprite squares into a BufferedImage.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** The fixed scaled GUI size, and the pixels per GUI pixel in the saved image. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    public static final int SCALE = 2;

    private static final int[] CODE_COLOURS = {
        0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
        0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF
    };
    private static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);
    private static final java.awt.Font AWT_FONT_BOLD = AWT_FONT.deriveFont(java.awt.Font.BOLD);

    private final Minecraft minecraft;
    private final BufferedImage image;
    private final Graphics2D g;
    private int offsetX;
    private int offsetY;

    /** Host-internal: a fresh image of the GUI size. */
    public GuiGraphics(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.image = new BufferedImage(GUI_WIDTH * SCALE, GUI_HEIGHT * SCALE, BufferedImage.TYPE_INT_ARGB);
        this.g = image.createGraphics();
        g.scale(SCALE, SCALE);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setComposite(AlphaComposite.SrcOver);
    }

    /**
     * The width is fixed at 427 here, whereas Minecraft returns the window's current scaled GUI
     * width.
     */
    public int guiWidth() { return GUI_WIDTH; }

    public int guiHeight() { return GUI_HEIGHT; }

    /** Host-internal: the picture drawn so far. */
    public BufferedImage hostImage() { return image; }

    /** Host-internal: shift later drawing (as a pose translate would). */
    public void hostTranslate(int dx, int dy) {
        offsetX += dx;
        offsetY += dy;
    }

    public void fill(int x1, int y1, int x2, int y2, int colour) {
        int minX = Math.min(x1, x2), maxX = Math.max(x1, x2), minY = Math.min(y1, y2), maxY = Math.max(y1, y2);
        g.setColor(new Color(colour, true));
        g.fillRect(minX + offsetX, minY + offsetY, maxX - minX, maxY - minY);
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colourFrom, int colourTo) {
        int minX = Math.min(x1, x2), maxX = Math.max(x1, x2), minY = Math.min(y1, y2), maxY = Math.max(y1, y2);
        g.setPaint(new GradientPaint(0, minY + offsetY, new Color(colourFrom, true), 0, maxY + offsetY, new Color(colourTo, true)));
        g.fillRect(minX + offsetX, minY + offsetY, maxX - minX, maxY - minY);
        g.setPaint(null);
    }

    /**
     * The font argument is not used to draw here; glyphs come from a monospaced AWT font at a
     * fixed advance, whereas Minecraft draws with the given Font's own glyphs and widths.
     */
    public int drawString(Font font, String text, int x, int y, int colour, boolean dropShadow) {
        if (text == null) return x;
        if ((colour & 0xFC000000) == 0) colour |= 0xFF000000;
        if (dropShadow) drawPlain(text, x + 1, y + 1, colour, true);
        return drawPlain(text, x, y, colour, false) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int colour, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, colour, dropShadow);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int colour, boolean dropShadow) {
        return drawString(font, FormattedCharSequence.plainText(text), x, y, colour, dropShadow);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int colour) {
        drawString(font, text, x - font.width(text) / 2, y, colour, true);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int colour) {
        drawCenteredString(font, text.getString(), x, y, colour);
    }

    /** Draws glyph by glyph at the Font's fixed advance; section-sign codes change colour and bold. */
    private int drawPlain(String text, int x, int y, int baseColour, boolean shadow) {
        int alpha = baseColour & 0xFF000000;
        int rgb = baseColour & 0xFFFFFF;
        boolean bold = false;
        int cx = x;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (cp == '\u00A7' && i < text.length()) {
                char code = Character.toLowerCase(text.charAt(i++));
                if (Font.isColour(code)) {
                    rgb = CODE_COLOURS[Character.digit(code, 16)];
                    bold = false;
                } else if (code == 'r') {
                    rgb = baseColour & 0xFFFFFF;
                    bold = false;
                } else if (code == 'l') {
                    bold = true;
                }
                continue;
            }
            int c = shadow ? ((rgb & 0xFCFCFC) >> 2) : rgb;
            g.setColor(new Color(alpha | c, true));
            g.setFont(bold ? AWT_FONT_BOLD : AWT_FONT);
            g.drawString(new String(Character.toChars(cp)), cx + offsetX, y + offsetY + 7);
            cx += Font.GLYPH_WIDTH + (bold ? 1 : 0);
        }
        return cx;
    }

    /** An item is a blank grey square, tinted by its tint-layer-0 colour when it has one. */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack == null || stack.isEmpty()) return;
        fill(x, y, x + 16, y + 16, 0xFF5A5A5A);
        int tint = minecraft.getItemColors().getColor(stack, 0);
        fill(x + 1, y + 1, x + 15, y + 15, tint == -1 ? 0xFF9A9A9A : (0xFF000000 | tint));
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        // Only the stack count is drawn here; Minecraft also draws the durability bar and the
        // cooldown overlay.
        if (stack == null || stack.isEmpty() || stack.getCount() == 1) return;
        String count = String.valueOf(stack.getCount());
        drawString(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFF, true);
    }

    /** A sprite is a blank placeholder square. */
    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        fill(x, y, x + width, y + height, 0xFFB0B0B0);
        fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF7A7A7A);
    }

    /**
     * Only the hover name is shown here, whereas Minecraft builds the full list of tooltip lines
     * from the stack.
     */
    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        hostRenderTooltipLines(font, List.of(stack.getHoverName().getString()), mouseX, mouseY);
    }

    /** Host-internal: a plain tooltip box with the given lines. */
    public void hostRenderTooltipLines(Font font, List<String> lines, int mouseX, int mouseY) {
        int w = 0;
        for (String line : lines) w = Math.max(w, font.width(line));
        int x = mouseX + 12, y = mouseY - 12, h = lines.size() * 10;
        fill(x - 3, y - 3, x + w + 3, y + h + 1, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) drawString(font, lines.get(i), x, y + i * 10, 0xFFFFFF, true);
    }
}
