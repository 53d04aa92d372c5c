/*
 * Declares no methods; ImageTagPresenter only stores an instance of it.
 */
package zaldario.application.view.base;

public interface IconSelectionListener 
{
}
