package viewcompat;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Receives window insets for a view, installed with ViewCompat.setOnApplyWindowInsetsListener.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {
}
