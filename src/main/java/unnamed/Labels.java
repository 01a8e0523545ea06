/*
 * Loads the seven label images, /Menu/label_0.png to label_6.png, the first time the class is
 * used; the named constants index this array.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The button and option labels. Index 0 is the confirm label.
 */
public final class Labels {

    public static final int backIndex = 1;
    public static final int closeIndex = 2;
    public static final int targetLabelId = 3;
    public static final int scoreLabelId = 4;
    public static final int continueLabelId = 5;
    public static final int starLabelId = 6;

    public static Image[] labels = new Image[7];

    static {
        for (int i = 0; i < labels.length; i++) {
            try {
                labels[i] = Image.createImage("/Menu/label_" + i + ".png");
            } catch (Exception e) {
                // A failed load leaves that slot null, and buttons with a null image are neither
                // painted nor hit.
                e.printStackTrace();
            }
        }
    }
}
