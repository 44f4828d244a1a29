package rest.com.rest.transactions.models;

import androidx.annotation.NonNull;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

import java.util.ArrayList;
import java.util.List;

import rest.com.rest.network.Response;

/** Class for Transactions responsible for Transactions data parsing including it's sub data. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TransactionResponse extends BaseViewModel implements Response{

    /**
     * This maps the JSON "resource" array. The null-skip keeps the empty list on a JSON null, so
     * getTransactions still returns a non-null list after parsing.
     */
    @JsonProperty("resource")
    @JsonSetter(nulls = Nulls.SKIP)
    private List<Transaction> mTransactions = new ArrayList<>();

    @JsonProperty("message")
    @JsonSetter(nulls = Nulls.SKIP)
    private String message = "";

    /**
     * Gets the transactions.
     *
     * @return the transactions.
     */
    @NonNull
    public List<Transaction> getTransactions() {
        return mTransactions;
    }

    /**
     * Gets the message of the transaction request.
     *
     * @return the message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Delegates to isValid, which always returns true, so every response reports success whatever
     * its message.
     */
    @Override
    public boolean isSuccessful() {
        return this.isValid();
    }

    @Override
    public int getUniqueId() {
        // Every instance returns the same id, 0.
        return 0;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
