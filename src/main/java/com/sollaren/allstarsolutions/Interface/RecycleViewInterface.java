/*
 * Callback contract with one method that receives the int position of a clicked list item.
 */
package com.sollaren.allstarsolutions.Interface;

public interface RecycleViewInterface {
    void onItemClick(int position);
}
