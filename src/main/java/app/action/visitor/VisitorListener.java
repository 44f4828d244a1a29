/*
 * Takes a ContentVisitor through setVisitor, so the visitor can be assigned from outside.
 */
package app.action.visitor;

public interface VisitorListener {
    void setVisitor(ContentVisitor visitor);
}
