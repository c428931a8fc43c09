/*
 * A callback that receives the position of a clicked item.
 */
package wzp.libs.widget.able;

public interface OnItemClickListener {
    void onItemClick(int position);
}
