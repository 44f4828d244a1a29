/*
 * Declares one visit method per content element type, so an implementation can handle views
 * element by element. QuickRepliesViewBuilder acts only in visitButton and leaves the other six
 * methods empty.
 */
package app.action.visitor;

import app.message.element.basic.ButtonElement;
import app.message.element.basic.ImageElement;
import app.message.element.basic.MapElement;
import app.message.element.basic.TextElement;
import app.message.element.container.CarouselElement;
import app.message.element.container.HeaderElement;
import app.message.element.container.QuickRepliesElement;

public interface ContentVisitor {
    void visitAttachment(CarouselElement element);
    void visitMedia(ImageElement element);
    void visitContainer(MapElement element);
    void visitHeader(HeaderElement element);
    void visitFooter(QuickRepliesElement element);
    void visitGroup(TextElement element);
    void visitButton(ButtonElement element);
}
