/*
 * Creates a view of a requested class through its (Context, AttributeSet, Int) constructor, with
 * no attribute set and the given int as the third argument. Common framework widgets are
 * constructed directly, and any other class goes through reflection. For those classes the
 * constructor is looked up once and then reused from themeAttrViewConstructors, a map that lazy()
 * builds on first use. A class without that public constructor makes getConstructor throw, and a
 * non-View class fails the cast, with both errors reaching the caller.
 */
package viewfactory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

/** Three-argument constructors of the views built reflectively, by class. */
internal val themeAttrViewConstructors = lazy(MapFactory.attrConstructorCache)

/**
 * A stateless singleton usable anywhere a (Class, Context, Int) -> View function is expected.
 */
internal object ThemeAttrViewFactory : (
    Class<*>,
    Context,
    Int
) -> View {
    // The when compares class objects for equality, not subtype. A subclass of Button therefore
    // skips the Button branch and is built reflectively through its own constructor, while a
    // request for Button itself never touches the cache.
    override fun invoke(
        viewClass: Class<*>,
        context: Context,
        theme: Int
    ): View = when (viewClass) {
        // Each direct branch passes a null attribute set typed as AttributeSet, so the
        // three-argument overload receives the theme int.
        TextView::class.java -> TextView(context, null as AttributeSet?, theme)
        Button::class.java -> Button(context, null as AttributeSet?, theme)
        ImageView::class.java -> ImageView(context, null as AttributeSet?, theme)
        EditText::class.java -> EditText(context, null as AttributeSet?, theme)
        Spinner::class.java -> Spinner(context, null as AttributeSet?, theme)
        ImageButton::class.java -> ImageButton(context, null as AttributeSet?, theme)
        CheckBox::class.java -> CheckBox(context, null as AttributeSet?, theme)
        RadioButton::class.java -> RadioButton(context, null as AttributeSet?, theme)
        CheckedTextView::class.java -> CheckedTextView(context, null as AttributeSet?, theme)
        AutoCompleteTextView::class.java ->
            AutoCompleteTextView(context, null as AttributeSet?, theme)
        MultiAutoCompleteTextView::class.java ->
            MultiAutoCompleteTextView(context, null as AttributeSet?, theme)
        RatingBar::class.java -> RatingBar(context, null as AttributeSet?, theme)
        SeekBar::class.java -> SeekBar(context, null as AttributeSet?, theme)
        // Other views are built reflectively; the constructor is cached per class.
        else ->
            (themeAttrViewConstructors.value[viewClass]
                ?: viewClass.getConstructor(
                    Context::class.java,
                    AttributeSet::class.java,
                    Int::class.javaPrimitiveType
                ).also { themeAttrViewConstructors.value[viewClass] = it })
                .newInstance(context, null as AttributeSet?, theme) as View
    }
}
