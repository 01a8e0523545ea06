package unnamed;

import javax.microedition.lcdui.Image;

public final class Button {

    public Image image;
    public Command command;
    int x;
    int y;
    private int width;
    private int height;

    public Button(Image image, Command command) {
        this.image = image;
        this.command = command;
    }

    /**
     * x or y of 0 or more is a screen position. x -1, -2, -3 puts the button at the left, centre or
     * right of the open dialog and y -1 on its button row. w or h -1 takes the image's size.
     */
    public final void setBounds(int x, int y, int w, int h) {
        this.width = w == -1 ? image.getWidth() : w;
        this.height = h == -1 ? image.getHeight() : h;
        if (x == -1) {
            x = DialogManager.boxX + DialogManager.MARGIN;
        } else if (x == -2) {
            x = DialogManager.boxX + (DialogManager.boxWidth - this.width) / 2;
        } else if (x == -3) {
            x = DialogManager.boxX + DialogManager.boxWidth - DialogManager.MARGIN - this.width;
        }
        if (y == -1) {
            y = DialogManager.boxY + DialogManager.boxHeight - DialogManager.MARGIN - this.height;
        }
        this.x = x;
        this.y = y;
    }

    public final boolean contains(int px, int py) {
        return image != null && px >= x && px < x + width && py >= y && py < y + height;
    }
}
