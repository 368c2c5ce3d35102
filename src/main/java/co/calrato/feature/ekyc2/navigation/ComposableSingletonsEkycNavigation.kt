/*
 * Holds four composable row-content lambdas that are identical: each draws the same fixed label
 * with Regular14 and 16 dp of start padding. Because they are object-level vals, every read
 * returns the same lambda instance.
 */
package co.calrato.feature.ekyc2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular14

internal object ComposableSingletonsEkycNavigation {
    /**
     * The RowScope receiver means this can only be invoked as the content of a Row-style slot.
     */
    internal val `lambda-1186904551`: @Composable (RowScope.() -> Unit) = @Composable {
        Regular14("انصراف", modifier = Modifier.padding(start = 16.dp))
    }
    internal val `lambda-2081786082`: @Composable (RowScope.() -> Unit) = @Composable {
        Regular14("انصراف", modifier = Modifier.padding(start = 16.dp))
    }
    internal val `lambda-1805157599`: @Composable (RowScope.() -> Unit) = @Composable {
        Regular14("انصراف", modifier = Modifier.padding(start = 16.dp))
    }
    internal val `lambda-1397133984`: @Composable (RowScope.() -> Unit) = @Composable {
        Regular14("انصراف", modifier = Modifier.padding(start = 16.dp))
    }
}
