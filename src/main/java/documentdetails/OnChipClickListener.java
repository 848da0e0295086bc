/*
 * Callback that receives the adapter position of a tapped group chip.
 */
package documentdetails;

public interface OnChipClickListener {

    void onChipSelected(int index);
}
