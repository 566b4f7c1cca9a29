/*
 * Creates a view of a requested class from a Context alone. The listed framework widgets are
 * constructed directly. Any other class is built through its public one-argument Context
 * constructor, which is found by reflection once and then reused from viewConstructors, a map that
 * lazy() builds on first use. A class with no such constructor makes getConstructor throw, and a
 * class that is not a View fails the cast.
 */
package viewfactory

import android.content.Context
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

/** One-argument constructors of the views built reflectively, by class. */
internal val viewConstructors = lazy(MapFactory.constructorCache)

internal object ViewInstantiator : (Class<*>, Context) -> View {
    // Matching is by exact class equality. A custom TextView subclass, for example, takes the
    // reflective path, and its Context constructor is cached under its own class.
    override fun invoke(
        viewClass: Class<*>,
        context: Context
    ): View = when (viewClass) {
        TextView::class.java -> TextView(context)
        Button::class.java -> Button(context)
        ImageView::class.java -> ImageView(context)
        EditText::class.java -> EditText(context)
        Spinner::class.java -> Spinner(context)
        ImageButton::class.java -> ImageButton(context)
        CheckBox::class.java -> CheckBox(context)
        RadioButton::class.java -> RadioButton(context)
        CheckedTextView::class.java -> CheckedTextView(context)
        AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
        MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
        RatingBar::class.java -> RatingBar(context)
        SeekBar::class.java -> SeekBar(context)
        // Other views are built reflectively; the constructor is cached per class.
        else ->
            (viewConstructors.value[viewClass]
                ?: viewClass.getConstructor(Context::class.java)
                    .also { viewConstructors.value[viewClass] = it })
                .newInstance(context) as View
    }
}
