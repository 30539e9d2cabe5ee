/*
 * Stateless click listener that calls openVisitStatistics on every click, whatever view was
 * tapped.
 */
package app.shop.ui

import android.view.View
import app.constants.openVisitStatistics

internal object VisitStatsClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openVisitStatistics()
    }
}
