package net.duohuo.magappx.main.indextab;

import net.duohuo.magappx.common.base.BaseFragment;

/**
 * Base of the index's tab fragments: TabGroup adds one per tab (with its "position" argument),
 * shows it on selection and asks it to refresh when its tab is tapped again.
 */
public class TabFragment extends BaseFragment {
}
