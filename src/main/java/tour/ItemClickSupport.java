/*
 * Non-instantiable holder of a listener interface that adds nothing to
 * SectionedAdapter.OnItemClickListener.
 */
package tour;

import app.tour.SectionedAdapter;

/**
 * Row clicks of a list by position; the lists' adapters report them as SectionedAdapter clicks.
 */
public final class ItemClickSupport {

    private ItemClickSupport() {
    }

    public interface OnItemClickListener extends SectionedAdapter.OnItemClickListener {
    }
}
