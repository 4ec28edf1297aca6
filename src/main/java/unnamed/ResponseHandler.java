package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/** Acts on the printer's answer to one command sent by the DeviceController. */
public abstract class ResponseHandler {
    /**
     * The controller is not kept here.
     */
    ResponseHandler(DeviceController controller) {
    }

    /**
     * Called once for each answer, with the command that produced it.
     */
    abstract void handleResponse(Response2018 answer, Response response, Command2018 originalCommand) throws CommandException;
}
