/*
 * Checks a touch point against a vertical band that starts at the view's top padding and ends at a
 * bound derived from font height and line spacing; x must equal -1.
 */
package obvelor;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public final class ObveLorHitChecker {
	public final QMUIQQFaceView view;

	public ObveLorHitChecker(QMUIQQFaceView qMUIQQFaceView) {
		this.view = qMUIQQFaceView;
	}

	public final boolean isInside(int x, int y) {
		QMUIQQFaceView qMUIQQFaceView = this.view;
		int paddingTop = qMUIQQFaceView.getPaddingTop();
		int offset = (qMUIQQFaceView.getFontHeight() + qMUIQQFaceView.getLineSpace()) * -2;
		int bottom = qMUIQQFaceView.getPaddingTop() + offset + qMUIQQFaceView.getFontHeight();
		return y >= paddingTop && y <= bottom && x >= -1 && x <= -1;
	}
}
