/*
 * Credits screen: a centered frame with a title image and a column of section headings and wrapped
 * body text. The text scrolls up one pixel per paint and starts again from the bottom once every
 * line has passed above the text area; a key or a tap toggles pausing. reset sizes and wraps
 * everything from frameImage, so that image must exist before reset runs, and show() installs the
 * close button.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class InfoScreen extends Screen {
	
    private int infoX;
    private int infoY;
    private int frameX;
    private int frameY;
    private int centerX;
    private int centerY;
    private int frameWidth;
    private int frameHeight;
    private Image bgImage;
    private Image infoImage;
    private Image frameImage;
    
    private boolean paused = false;
    /**
     * Y of the first heading; paintCredits lowers it by 1 each unpaused paint to scroll the text
     * up.
     */
    private int scrollY;
    
    private String[][] credits;
    /**
     * Body text of each section, split into lines that fit the frame width minus 40.
     */
    private String[][] wrappedLines = null;
    
    private int textTop = 0;
    private int textX = 0;
    private int textAreaHeight;
    
    

	public InfoScreen() {
		this.reset();
	}

	  public final void reset() {
	        this.centerX = ScreenSize.width / 2;
	        this.centerY = ScreenSize.height / 2;
	        super.reset();
	        this.infoX = this.centerX;
	        // Places the title 130 px above center, clamped at 0 on short screens.
	        this.infoY = this.centerY - 130;
	        if (this.infoY < 0) {
	            this.infoY = 0;
	        }
	        this.frameX = this.centerX;
	        this.frameY = this.centerY;
	        this.frameWidth = this.frameImage.getWidth();
	        this.frameHeight = this.frameImage.getHeight();
	        this.credits = new String[][]{
	        		{"Đường đến khung thành", "Version 1.0"},
	            {
	                "Sup by Sample Crew", 
	                "- Thể loại: Trí tuệ, vui nhộn.\n- Lứa tuổi: từ 6-30 tuổi\n- Mục đích: luyện khả năng quan sát và sự khéo léo của người chơi."
	            },
	            {
	                "B. Nova Games", 
	                "- Được thành lập từ năm 2010 từ một bộ phận của Example Holdings, Nova Games ra đời với mục tiêu cung cấp những sản phẩm game và ứng dụng trên điện thoại di động, game trên nền Flash, wap phục vụ nhu cầu giải trí của người Việt. Với đội ngũ không ngừng phát triển về chất lượng cũng như số lượng, Nova Games chọn cho mình hướng đi riêng trước việc ngày càng nhiều đơn vị nhảy vào thị trường game, đó là xây dựng game gắn với truyền thống văn hóa, lịch sử, xã hội của người Việt. Cho đến nay, Nova Games đã vươn lên thành một trong những nhà cung cấp game và ứng dụng hàng đầu cho các Công ty viễn thông tại Việt Nam như Telco One, Telco Two..."
	            }, 
	            {"C. Chăm sóc khách hàng", "- Tổng đài CSKH: 1900000000.\n"},
	            {"D. Thực hiện", " Lập trình: Lê Văn An.\n Đồ họa: Phạm Thị Bình.\n QC: Hoàng Minh Cường.\n PM: Vũ Đức Dũng."}
	        };
	        // Scrolling starts with the first heading at the screen's vertical center.
	        this.scrollY = this.centerY;
	        paused = false;
	        
	        wrappedLines = new String[credits.length][];
	        // Leaves a 20 px margin on each side, matching textX below.
	        int textMaxWidth = frameWidth - 40;
	        for (int i = 0; i < wrappedLines.length; i++) {
	        	//Wrap the text
	        	wrappedLines[i] = Renderer.textMetrics.wrap(credits[i][1], textMaxWidth);
	        }
	        this.textX = centerX - frameWidth / 2 + 20;
	        // The text window starts 40 px below the frame top and is 60 px shorter than the
	        // frame; e.g. a 200 px frame centered at 160 gives textTop 100 and height 140.
	        textTop = centerY - frameHeight/2 + 40;
	        this.textAreaHeight = this.frameHeight - 60;
	  }

	    public final void loadImages() {
	        try {
	            this.bgImage = Image.createImage("/EndGame/bgEndGame.png");
	            this.infoImage = Image.createImage("/Menu/stInfo.png");
	            this.frameImage = Image.createImage("/Menu/khung.png");
	        } catch (Exception e) {
	        }
	    }

	    public final void unload() {
	    }

	    public final void show() {
	        DialogManager.infoButton = new Button(Labels.labels[Labels.closeIndex], new InfoCloseListener(this));
	        // Puts the close button 120 px left of center, with its bottom edge 110 px below
	        // center.
	        DialogManager.infoButton.setBounds(this.centerX - 120, this.centerY + 110 - DialogManager.infoButton.image.getHeight(), -1, -1);
	    }

	    public final void update() {
	    }
	    
	    public final void handleKeys(boolean[] keys, boolean[] previousKeys, int frameMs) {
	        if (!DialogManager.isOpen()) {
	            if (keys[16]) {
	                // Clearing the key makes one press toggle once. While paused is true the
	                // credits stop scrolling.
	                paused = !paused;
	                keys[16] = false;
	            }
	        }
	    }

	    /**
	     * Any tap that the dialog does not take toggles pausing.
	     */
	    public final void onPointerPressed(int x, int y) {
	        if (!DialogManager.consumesPointer(x, y)) {
	        	  paused = !paused;
	        }
	      
	    }

	    public final void paint(Graphics g) {
	        paintFrame(g);
	        paintCredits(g);
	    }

	    public final void paintFrame(Graphics g) {
	        g.setColor(0);
	        g.fillRect(0, 0, ScreenSize.width, ScreenSize.height);
	        g.drawImage(this.bgImage, ScreenSize.width / 2, ScreenSize.height / 2, Graphics.HCENTER | Graphics.VCENTER);
	        g.drawImage(this.frameImage, this.frameX, this.frameY, Graphics.HCENTER | Graphics.VCENTER);
	        g.drawImage(this.infoImage, this.infoX, this.infoY, Graphics.TOP | Graphics.HCENTER);
	    }

	    public final void paintCredits(Graphics g) {
	        if (this.credits != null) {
	            // Lays out each section as one heading line, its body lines and one blank line,
	            // with lineHeight spacing. Scrolling advances inside paint, so its speed follows
	            // the repaint rate.
	            int lineY = this.scrollY;
	            for (int i = 0; i < this.credits.length; i++) {
	                // A line is drawn only when its y lies strictly between textTop and the window
	                // bottom minus one line height, so whole lines appear and vanish without
	                // clipping.
	                if (lineY > textTop && lineY < textTop + textAreaHeight - Renderer.textMetrics.lineHeight) {
	                    Renderer.drawText(g, this.credits[i][0], this.textX, lineY, 0, 26316, 16777215);
	                }
	                lineY += Renderer.textMetrics.lineHeight;
	                
	                for (int lineIndex = 0; lineIndex < this.wrappedLines[i].length; lineIndex++) {
	                    if (lineY > textTop && lineY < textTop+ textAreaHeight - Renderer.textMetrics.lineHeight) {
	                        Renderer.drawText(g, this.wrappedLines[i][lineIndex], this.textX, lineY, 0, 0, 16777215);
	                    }
	                    lineY += Renderer.textMetrics.lineHeight;
	                }
	                lineY += Renderer.textMetrics.lineHeight;
	            }
	            if(!paused){
	            	// After the loop, lineY is just below the last line. Once it is above textTop,
	            	// every line has scrolled out of the window.
	            	if(lineY < textTop){
		            	// Restart scrolling from the bottom of the text area
		            	scrollY = textTop + textAreaHeight - Renderer.textMetrics.lineHeight;
		            }else{
		            	scrollY--;
		            }
	            }
	            
	        }
	        DialogManager.paint(g);
	    }

	    public final void free() {
	    }

}
