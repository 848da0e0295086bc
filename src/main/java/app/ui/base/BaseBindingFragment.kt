/*
 * Each row model names its binding as the type argument. createNewHolder finds that class by
 * reflection, and EventHolder calls its static bind on the row view; bind(holder) then casts the
 * stored binding back to T for the subclass.
 */
package app.ui.base

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.lang.reflect.ParameterizedType

/**
 * Epoxy model bound through a view binding (not a Fragment, despite the name). The binding class is
 * the type argument T: its static bind(View) runs once per row view, in [EventHolder].
 */
abstract class BaseBindingFragment<T : ViewBinding> : EpoxyModelWithHolder<EventHolder>() {

    abstract fun bind(binding: T)

    override fun createNewHolder(parent: ViewParent): EventHolder = EventHolder(bindingClass(javaClass))

    override fun bind(holder: EventHolder) {
        @Suppress("UNCHECKED_CAST")
        bind(holder.binding as T)
    }

    private companion object {
        /** The binding type that a model class gives BaseBindingFragment. */
        fun bindingClass(model: Class<*>): Class<*> {
            var type: Class<*>? = model
            while (type != null) {
                val parent = type.genericSuperclass
                // Walks up from the model's class to the level that directly extends
                // BaseBindingFragment with a type argument. For a model declared as
                // BaseBindingFragment<ItemBinding>, it returns ItemBinding; a subclass of that
                // model is reached one step later.
                if (parent is ParameterizedType && parent.rawType == BaseBindingFragment::class.java) {
                    return parent.actualTypeArguments[0] as Class<*>
                }
                type = type.superclass
            }
            throw IllegalStateException("No binding type for $model")
        }
    }
}

/** Holds the binding of one row view. */
class EventHolder(private val bindingClass: Class<*>) : EpoxyHolder() {

    lateinit var binding: ViewBinding
        private set

    override fun bindView(itemView: View) {
        // The receiver is null because bind is static; binding stays uninitialized until Epoxy
        // calls bindView, and reading it earlier throws.
        binding = bindingClass.getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }
}
