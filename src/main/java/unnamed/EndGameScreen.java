/*
 * Shows the end-of-level result: a background, a win or lose banner, three star slots that light
 * up one at a time, a score that counts up, and a row of option icons the player picks by key or
 * tap. loadImages must run before start, because start sizes its layout from starDim[0] and
 * digitImage. start sets up the level, score, star and option state. update advances it once per
 * frame and paint draws it. show() installs an option command built with this screen, and a tap on
 * the already selected icon runs that command.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class EndGameScreen extends Screen {
	
    public int level;
    public int selectedIndex;
    /**
     * Indices into Labels.labels for each shown option, in display order; start builds it.
     */
    public int[] optionIds;
	private boolean won;
	
    /**
     * True when none of the first 24 StarData.starTimes entries is -1.0.
     */
    private boolean allCollected;
    /**
     * Stars revealed so far by the animation; it counts up to earnedStars.
     */
    private int litStars;
    private int earnedStars;
    private int starTotal;
    private int optionCount;
    /**
     * Score currently displayed; it rises by scoreStep per update until it equals targetScore.
     */
    private int scoreAnim;
    private int targetScore;
    private int scoreStep;
    private int bounceFrame;
    /**
     * Vertical shift of the selected icon; it alternates between -3 and 3.
     */
    private int bounceOffset;
    private int starFrame;
    private int bannerX;
    private int bannerY;
    private int starsX;
    private int starsY;
    private int starGap;
    private int optionsX;
    private int optionsY;
    private int optionWidth;
    private int optionHeight;
    private int optionSpacing;
    private Image bgImage;
    private Image[] starDim;
    private Image[] starLit;
    private Image resultBanner;
    private Image digitImage;

	

    public EndGameScreen() {
    	this.reset();
    }

    public final void reset() {
        super.reset();
        // A fresh screen counts as won until start() sets the real result.
        won = true;
    }

    public final void start(int level, int score, int stars, boolean won) {
        this.won = won;
        
        // starTotal adds the non-negative entries of the 24 starCounts plus bonusStars and is
        // clamped at 0; e.g. entries 3, 2 and -1 with the rest 0, plus 1 bonus star, give 6,
        // because the -1 is skipped.
        starTotal = 0;
        for (int i = 0; i < 24; i++) {
            if (StarData.starCounts[i] >= 0) {
                starTotal += StarData.starCounts[i];
            }
        }
        starTotal += StarData.bonusStars;
        if (starTotal < 0) {
            starTotal = 0;
        }

        if (this.won) {
            // earnedStars is how many lit stars the animation reveals. It must not exceed 3, the
            // length of starLit, or paintStars indexes past the array.
            earnedStars = stars;
        } else {
            earnedStars = 0;
        }

        this.level = level;
        litStars = 0;
        scoreAnim = 0;
        targetScore = score;
        // Spreads the count over about 15 updates; e.g. score 100 gives a step of 6 and reaches
        // 100 on the 17th update (96 after 16, then clamped). A score under 15 steps by 1, and a
        // score of 0 does not animate.
        scoreStep = Math.max(1, targetScore / 15);
        starFrame = 0;

        // A loss replaces the win banner that loadImages loaded with the lose banner.
        if (!this.won) {
            try {
                resultBanner = Image.createImage("/EndGame/stThua.png");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        starGap = 10;
        // Centers the three stars; e.g. width 240, star width 40 and gap 10 give 120 - (60 + 10) =
        // 50, so the stars start at 50, 100 and 150 and the row spans 50 to 190 around 120.
        starsX = ScreenSize.width / 2 - (starDim[0].getWidth() * 3 / 2 + starGap);
        starsY = ScreenSize.height / 2 - starDim[0].getHeight() / 2;
        bannerX = ScreenSize.width / 2;
        bannerY = starsY - 5;
        // Index 2 is the third option. It is kept only on paths that add a third option below;
        // every other path resets it to 0.
        selectedIndex = 2;

        // The target and score labels are always the first two options. Ids are stored as strings
        // and parsed back into optionIds at the end.
        Vector options = new Vector();
        options.addElement(Labels.targetLabelId + "");
        options.addElement(Labels.scoreLabelId + "");

        // From level 24 up, the star option is offered only when every star time is set; otherwise
        // the selection falls back to 0.
        if (this.level >= 24) {
            allCollected = true;
            for (int i = 0; i < 24; i++) {
                if (StarData.starTimes[i] == -1.0) {
                    allCollected = false;
                    break;
                }
            }
            if (allCollected) {
                options.addElement(Labels.starLabelId + "");
            } else {
                selectedIndex = 0;
            }
        } else {
            if (this.won) {
                // Continue is offered only when the level's unlock flag is non-zero and the flag
                // of its world (level / 6, six levels per world) equals 1.
                if (this.level < 24 && StarData.levelUnlocked[this.level] != 0 && StarData.worldUnlocked[this.level / 6] == 1) {
                    options.addElement(Labels.continueLabelId + "");
                } else {
                    selectedIndex = 0;
                    if (this.level < 24 && StarData.worldUnlocked[this.level / 6] == 0) {
                        // The shortage is the world's star cost minus starTotal; e.g. a cost of 30
                        // with 22 stars shows 8. The back button's listener gets this screen.
                        TextStrings.starShortagePrompt = new String[]{
                            "Bạn còn thiếu " + (StarData.worldStarCost[this.level / 6] - starTotal) + " sao để mở khóa khóa màn tiếp theo.\n",
                            ""
                        };
                        DialogManager.show(
                            TextStrings.starShortagePrompt[0], 
                            null, 
                            null, 
                            new Button(Labels.labels[Labels.backIndex], new StarShortageListener(this))
                        );
                        DialogManager.thirdButton.setBounds(-2, -1, -1, -1);
                    }
                }
            } else {
                selectedIndex = 0;
            }

            // Below level 24 the star option is added whenever all times are set, whether the
            // level was won or lost.
            allCollected = true;
            for (int i = 0; i < 24; i++) {
                if (StarData.starTimes[i] == -1.0) {
                    allCollected = false;
                    break;
                }
            }
            if (allCollected) {
                options.addElement(Labels.starLabelId + "");
            }
        }

        optionCount = options.size();
        optionIds = new int[optionCount];
        for (int i = 0; i < optionIds.length; i++) {
            optionIds[i] = Integer.parseInt((String)options.elementAt(i));
        }

        optionWidth = 35;
        optionHeight = 36;
        optionSpacing = 5;
        bounceOffset = 0;
        // Centers the option row, whose width is count × 40 − 5; e.g. 3 options on a 240-wide
        // screen give 115, so optionsX = 120 − 57 = 63.
        optionsX = ScreenSize.width / 2 - (optionCount * (optionWidth + optionSpacing) - optionSpacing) / 2;
        // The row sits below the stars, then a 5 px gap, then the score digits (digitImage
        // height), then 10 px more.
        optionsY = starsY + starDim[0].getHeight() + 5 + digitImage.getHeight() + 10;
        bounceFrame = 0;
    }

    public final void loadImages() {
        try {
            Image.createImage("/Menu/khungMenu.png");
            resultBanner = Image.createImage("/EndGame/stThang.png");
            bgImage = Image.createImage("/EndGame/bgEndGame.png");
            
            starDim = new Image[3];
            for (int i = 0; i < starDim.length; i++) {
                starDim[i] = Image.createImage("/EndGame/NgoiSaoAn_" + i + ".png");
            }
            
            starLit = new Image[3];
            for (int i = 0; i < starLit.length; i++) {
                starLit[i] = Image.createImage("/EndGame/NgoiSaoHien_" + i + ".png");
            }
            
            digitImage = Image.createImage("/Menu/number_0.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void unload() {
    }

    public final void show() {
        DialogManager.optionButton = new Button(null, new OptionListener(this));
    }

    /**
     * Advances three animations per call: the score climbs by scoreStep, one more star lights
     * every 5 calls (starFrame runs 1 to 5, then resets), and the bounce flips every 4 calls.
     */
    public final void update() {
        if (scoreAnim < targetScore) {
            scoreAnim += scoreStep;
            if (scoreAnim >= targetScore) {
                scoreAnim = targetScore;
            }
        }
        if (litStars < earnedStars) {
            starFrame++;
            if (starFrame > 4) {
                starFrame = 0;
                litStars++;
            }
        }
        bounceFrame++;
        if (bounceFrame > 3) {
            bounceFrame = 0;
            // The initial offset of 0 counts as non-negative, so the first flip goes to -3 and
            // later flips alternate.
            if (bounceOffset >= 0) {
                bounceOffset = -3;
            } else if (bounceOffset < 0) {
                bounceOffset = 3;
            }
        }
    }

    public final void handleKeys(boolean[] currentKeys, boolean[] previousKeys, int frameMs) {
        Renderer.updateKeys(currentKeys);
        // Key presses are ignored while a dialog is open or DialogManager.blocked is set. Clearing
        // the key flag makes a held key move the selection only once. Index 14 steps down and 15
        // steps up, clamped to 0 and optionCount - 1.
        if (!DialogManager.isOpen() && !DialogManager.blocked) {
            if (currentKeys[14]) {
                selectedIndex--;
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                currentKeys[14] = false;
            } else if (currentKeys[15]) {
                selectedIndex++;
                if (selectedIndex >= optionCount) {
                    selectedIndex = optionCount - 1;
                }
                currentKeys[15] = false;
            }
        }
    }

    public final void onPointerPressed(int x, int y) {
        if (!DialogManager.consumesPointer(x, y)) {
            // The hit box covers the option row and 15 px above and below it.
            if (!DialogManager.blocked && x >= optionsX && x <= optionsX + optionCount * (optionWidth + optionSpacing) && y >= optionsY - 15 && y <= optionsY + optionHeight + 15) {
                int oldIndex = selectedIndex;
                // Each slot is 40 px wide, so a tap in a gap belongs to the option on its left;
                // e.g. with optionsX 63, x = 110 gives 47 / 40 = 1. The right edge x = optionsX +
                // count × 40 gives count, which the next branch clamps.
                selectedIndex = (x - optionsX) / (optionWidth + optionSpacing);
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                } else if (selectedIndex >= optionCount) {
                    selectedIndex = optionCount - 1;
                } else if (selectedIndex == oldIndex) {
                    // Only a tap on the already selected option runs the option command, so a
                    // first tap just selects. optionButton must have been set by show().
                    DialogManager.optionButton.command.execute();
                }
            }
        }
    }

    public final void onPointerReleased(int x, int y) {
    }

    public final void onPointerDragged(int x, int y) {
    }

    public final void paint(Graphics g) {
        paintResult(g);
        paintStars(g);
    }

    /**
     * Draws the background, then the unselected options, then the overlay, then the banner. The
     * selected option is left to paintStars so it is drawn later, bounces and sits above the
     * overlay.
     */
    public final void paintResult(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, ScreenSize.width, ScreenSize.height);
        g.drawImage(bgImage, ScreenSize.width / 2, ScreenSize.height / 2, Graphics.HCENTER | Graphics.VCENTER);
        
        for (int i = 0; i < optionCount; i++) {
            if (i != selectedIndex) {
                g.drawImage(Labels.labels[optionIds[i]], optionsX + i * (optionWidth + optionSpacing), optionsY, Graphics.TOP | Graphics.LEFT);
            }
        }
        
        Renderer.paintOverlay(g);
        // The banner's bottom edge sits 5px above the stars.
        g.drawImage(resultBanner, bannerX, bannerY, Graphics.BOTTOM | Graphics.HCENTER);
    }

    /**
     * Draws the dim stars, the lit stars over them, the score centered 5 px under the stars, and
     * the selected option. The dialog is painted last so it covers the whole screen.
     */
    public final void paintStars(Graphics g) {
    	int i;
        for (i = 0; i < starDim.length; i++) {
            g.drawImage(starDim[i], starsX + i * (starDim[i].getWidth() + starGap), starsY, Graphics.TOP | Graphics.LEFT);
        }
        
        for (i = 0; i < litStars; i++) {
            // Lit stars are drawn over the dim ones at the same positions. litStars never exceeds
            // earnedStars.
            g.drawImage(starLit[i], starsX + i * (starLit[i].getWidth() + starGap), starsY, Graphics.TOP | Graphics.LEFT);
        }
        
        Renderer.drawScore(g, digitImage, scoreAnim, ScreenSize.width / 2, starsY + starDim[0].getHeight() + 5, 2);
        // The selected icon is drawn 5 px above the row, plus the bounce offset of ±3.
        g.drawImage(Labels.labels[optionIds[selectedIndex]], optionsX + selectedIndex * (optionWidth + optionSpacing), optionsY + bounceOffset - 5, Graphics.TOP | Graphics.LEFT);
        DialogManager.paint(g);
    }

    public final void free() {
    }
    
}
