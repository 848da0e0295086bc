/*
 * One action callback, fired by each click the family block handles.
 */
package app.family4;

public interface LanvoRaListener {
	void onActionClicked();
}
