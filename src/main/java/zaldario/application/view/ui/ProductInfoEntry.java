/*
 * One product information row: a title, an optional detail and whether the detail is shown
 * expanded, which starts false.
 */
package zaldario.application.view.ui;

final class ProductInfoEntry
{
  String title;
  String detail;
  boolean expanded;
  
  ProductInfoEntry(String title, String detail)
  {
    this.title = title;
    this.detail = detail;
    this.expanded = false;
  }
}
