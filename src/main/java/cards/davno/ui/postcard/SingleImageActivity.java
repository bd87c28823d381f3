/*
 * Concrete subclass of AbsSingleImageActivity adding no members of its own.
 */
package cards.davno.ui.postcard;

public class SingleImageActivity extends AbsSingleImageActivity {
}
