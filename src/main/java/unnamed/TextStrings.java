/*
 * Holds dialog text as two-element arrays, with Vietnamese text first and then an English text or
 * an empty string; the code reads element 0. Most prompts are set once when the class is
 * initialized. buyStarsPrompt, buyNetworkPrompt and starShortagePrompt are overwritten by the code
 * that builds each of those dialogs just before showing it.
 */
package unnamed;

public final class TextStrings {

	public static int unusedCount = 0;
	
	/**
	 * final fixes only the array reference; its elements can still be reassigned.
	 */
	public static final String[] nameEmptyError = {"Tên không được là chuỗi rỗng", ""};
	public static final String[] nameSpecialCharError = {"Không được có ký tự đặc biệt", ""};
	
	public static String[] saveScorePrompt;
	public static String[] saveFailedNotice;
	public static String[] saveSucceededNotice;
	public static String[] exitRoundPrompt;
	public static String[] replayRoundPrompt;
	
	public static String[] outOfTurnsMessage;	
	public static String[] sendSucceededNotice;
	public static String[] sendFailedNotice;
	/**
	 * Null until the continue action fills it; it is rebuilt each time that dialog opens.
	 */
	public static String[] buyNetworkPrompt;
	/**
	 * Null until the buy-stars prompt fills it with the current option id.
	 */
	public static String[] buyStarsPrompt;
	public static String[] resetDataPrompt;
	public static String[] quitGamePrompt;
	/**
	 * Filled by EndGameScreen.start with the number of missing stars.
	 */
	public static String[] starShortagePrompt;


	static {
		String[] labels_close = new String[]{"Đóng", "Close"};
		String[] labels_back = new String[]{"Trở lại", "Back"};
		String[] labels_pause = new String[]{"Dừng", "Pause"};
		String[] labels_shop = new String[]{"Cửa hàng", "Shop"};
		String[] labels_skip = new String[]{"Bỏ qua", "Skip"};
		
		String[] soundPrompt = new String[]{"Bạn có muốn mở âm thanh?", "Do you want to play sound?"};
		String[] outOfTurnsPaid = new String[]{"Đã hết lượt chơi,\n bạn muốn trả phí để tiếp tục?", ""};
		String[] purchaseSucceeded = new String[]{"Mua thành công!", ""};
		
		// The static block runs once, when the class is first initialized, so these prompts are
		// set before any read through this class.
		quitGamePrompt = new String[] {"Bạn có muốn thoát game?", ""};
		outOfTurnsMessage = new String[]{"Bạn đã hết lượt chơi!", ""};
		resetDataPrompt = new String[] {"Bạn có muốn làm mới dữ liệu?", ""};
		saveScorePrompt = new String[] {"Bạn có muốn lưu điểm trên Sever?\n (500đ/tin nhắn)", ""};
		String[] newGamePrompt = new String[] {"Chơi mới sẽ xóa hết dữ liệu hiện tại của bạn.\n Tiếp tục?", ""};
		replayRoundPrompt = new String[] {"Vòng này chưa hoàn thành, chơi lại sẽ bị trừ lượt chơi. Bạn muốn chơi lại?", ""};
		exitRoundPrompt = new String[] {"Vòng này chưa hoàn thành, thoát ra sẽ bị trừ lượt chơi. Bạn muốn thoát ra?", ""};
		sendFailedNotice = new String[] {"Gửi tin nhắn thất bại.", ""};
		sendSucceededNotice = new String[] {"Gửi tin nhắn thành công.", ""};
		saveSucceededNotice = new String[] {"Lưu điểm thành công.", ""};
		saveFailedNotice = new String[] {"Lưu điểm thất bại.", ""};
		String[] nameTooLongError = new String[]{"Tên phải nhiều hơn 6 ký tự", ""};
	}
	
}
