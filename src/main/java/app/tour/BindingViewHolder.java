/*
 * Base holder for list rows: keeps the view binding and hands its root view to RecyclerView as the
 * row's item view.
 */
package app.tour;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
