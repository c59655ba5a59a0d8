package com.tornevo.core.activity;

/**
 * EMI purchase of an item (extra itemId); only the course rows name it here, so it shows its title.
 */
public class EmiActivity extends TitleActivity {
}
