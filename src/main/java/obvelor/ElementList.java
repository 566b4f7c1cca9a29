/*
 * Ordered list of compiled text elements, plus the end it was compiled for; the compiler compares
 * that length to decide whether a cached list can be reused.
 */
package obvelor;

import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;

import java.util.ArrayList;

public final class ElementList {
	
	public final int length;
	public final ArrayList elements;

	public ElementList(int length) {
		this.length = length;
		this.elements = new ArrayList();
	}

	/**
	 * Every element type is appended as is, so elements keep the order of the add calls.
	 */
	public final void add(ObveLorElement obveLorElement) {
		if (obveLorElement.getType() == QMUIQQFaceCompiler.ElementType.DRAWABLE || obveLorElement.getType() == QMUIQQFaceCompiler.ElementType.NEXTLINE) {
			this.elements.add(obveLorElement);
		} else if (obveLorElement.getType() == QMUIQQFaceCompiler.ElementType.SPAN) {
			this.elements.add(obveLorElement);
		} else {
			this.elements.add(obveLorElement);
		}
	}
}
