/*
 * Names a template and carries its list of Expression key and value pairs; setExpression swaps in
 * the whole list rather than adding to it.
 */
package rest.com.rest.model;

import java.util.List;

public class Template {

    public String name;
    public List<Expression> expressions;

    public Template(String name, List<Expression> expressions) {
        this.name = name;
        this.expressions = expressions;
    }

    public void setExpression(List<Expression> expressions) {
        this.expressions = expressions;
    }

    public void setname(String name) {
        this.name = name;
    }

}
