/*
 * Single callback with an untyped argument; ListDataAdapter passes it a post id string.
 */
package listener;

public interface OnItemActionListener {
	void onItemAction(Object eventParams);
}
