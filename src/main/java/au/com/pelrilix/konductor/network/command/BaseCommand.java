/*
 * Common parent of every request command here; its constructor adds the app key and the JSON
 * Accept and Content-Type headers.
 */
package au.com.pelrilix.konductor.network.command;

import au.com.pelrilix.konductor.Konductor;

import app.dispatch.Command;

public class BaseCommand extends Command {

    public BaseCommand(int id){
        super(id);

        // The app key is read from Konductor.config when each command is constructed.
        addCustomHeader("X-App-Key", Konductor.config.getAppKey());
        addCustomHeader("Accept", "application/json");
        addCustomHeader("Content-Type", "application/json");
    }
}
