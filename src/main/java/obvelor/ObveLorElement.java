/*
 * One compiled element: its type, the text for TEXT, or the nested ElementList for SPAN; NEXTLINE
 * carries neither.
 */
package obvelor;

import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;

public final class ObveLorElement {
	
	public QMUIQQFaceCompiler.ElementType mType;
	
	public CharSequence text;
	
	public ElementList span;

	
	public static ObveLorElement ofText(CharSequence charSequence) {
		ObveLorElement obveLorElement = new ObveLorElement();
		obveLorElement.mType = QMUIQQFaceCompiler.ElementType.TEXT;
		obveLorElement.text = charSequence;
		return obveLorElement;
	}

	public QMUIQQFaceCompiler.ElementType getType() {
		return this.mType;
	}
}
