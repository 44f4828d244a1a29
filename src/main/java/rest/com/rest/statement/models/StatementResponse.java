/*
 * Lists the Statement entries found under the JSON "resource" key, and counts as valid only when
 * at least one entry is present.
 */
package rest.com.rest.statement.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class StatementResponse extends BaseViewModel {

    @JsonProperty(value = "resource")
    private List<Statement> mStatements;

    public StatementResponse() {
        // Starting with an empty list lets isValid run before any list is set; a reply with no
        // entries is then simply invalid.
        mStatements = new ArrayList<>();
    }

    public List<Statement> getStatements() {
        return mStatements;
    }

    @Override
    public boolean isValid() {
        return !mStatements.isEmpty();
    }

    public void setStatements(List<Statement> statements) {
        mStatements = statements;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }
}
