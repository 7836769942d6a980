/*
 * Reads the stamp-ws operation from the carrier input, may send an operation log entry, and then
 * writes a carrier outcome for the session. execute2 copies the application id, license id and
 * operation code into fields. The log entry is sent only when both ids are non-empty according to
 * CarrierUtils.isEmpty; otherwise one info line is logged and the command goes on without error.
 * Every path inside the main try block ends in sendOutcome. A normal run writes 200, and an
 * exception writes 500 with that exception's message. sendOutcome builds the CarrierOutput and
 * writes it through CarrierResponses.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.OperationLog;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.StampWSType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.Date;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

public class StampWsCommand extends AbstractCarrierCommand2 implements CarrierCommand {

    private final static Logger logger = Logger.getLogger(StampWsCommand.class.getName());
    /**
     * These fields are overwritten from the input on every execute2 call, and the log branch reads
     * the ids back from them.
     */
    private String idApplication = null;
    private String idLicense = null;
    private String operationCode = null;
    private StampWSType stampWs;

    public StampWsCommand(CarrierSession session, CarrierInput input) {
        super(session, input);
    }

    @Override
    public final void execute2() throws CarrierException, IOException, CommandFailure {

        // A missing stamp-ws element throws a NullPointerException here, before the try block, so
        // no outcome is written for that case.
        stampWs = this.getInput2().getOperation().getStampWs();

        idApplication = stampWs.getIdApplication();
        idLicense = stampWs.getIdLicense();
        operationCode = stampWs.getOperationCode();

        // Any exception in this block, including a failure writing the success outcome, is turned
        // into a 500 outcome carrying the exception message.
        try {
            // The four data values become custom tags 1 to 4 of the log entry and appear in that
            // order in the confirmation line.
            String lvOperationCode = operationCode;
            String lvData1 = stampWs.getData1();
            String lvData2 = stampWs.getData2();
            String lvData3 = stampWs.getData3();
            String lvData4 = stampWs.getData4();

            /* Scrivo il log dell' operazione se ho a disposizione tutte 
             * le informazioni necessarie al tracciamento. 
             * Se i parametri necessari non sono valorizzati l'operazione non verra' tracciata e non verra' segnalato un errore.
             */
            if (CarrierUtils.isEmpty(idApplication) || CarrierUtils.isEmpty(idLicense)) {
                // Skipping the log here does not change the outcome, which is still 200.
                logger.info("idApplication o idLicense non valorizzati; l'operazione non sara' tracciata.");
            } else {
                StampWsCommand lvCommand = this;
                String lvIdApplication = lvCommand.idApplication;
                String lvIdLicense = lvCommand.idLicense;
                // The timestamp is taken once, so the log entry and the confirmation line show the
                // same instant.
                Date lvDate = new Date();

                OperationLog lvOperationLog = new OperationLog();
                lvOperationLog.setIdApplication(lvIdApplication);
                lvOperationLog.setIdLicense(lvIdLicense);
                lvOperationLog.setTimestamp(lvDate);
                lvOperationLog.setIdOperation(lvOperationCode);
                lvOperationLog.setCustomTag1(lvData1);
                lvOperationLog.setCustomTag2(lvData2);
                lvOperationLog.setCustomTag3(lvData3);
                lvOperationLog.setCustomTag4(lvData4);

                // Failures while writing the log are only logged at info level, so a logging
                // problem never changes the outcome.
                try {
                    // Only a true result from write() produces the confirmation log line.
                    if (lvOperationLog.send()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Scritto il log dell' operazione - (");
                        sb.append(lvIdApplication); sb.append(", ");
                        sb.append(lvIdLicense); sb.append(", ");
                        sb.append(lvDate); sb.append(", ");
                        sb.append(lvOperationCode); sb.append(", ");
                        sb.append(lvData1); sb.append(", ");
                        sb.append(lvData2); sb.append(", ");
                        sb.append(lvData3); sb.append(", ");
                        sb.append(lvData4); sb.append(")");

                        logger.info(sb.toString()); //NOPMD
                    }
                } catch (CommandFailure r) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Attenzione: si e' verificato un errore in fase di scrittura del log: ");
                    sb.append(r.getMessage());
                    logger.info(sb.toString()); //NOPMD
                } catch (WebServiceException r) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Attenzione: si e' verificato un errore in fase di scrittura del log: ");
                    sb.append(r.getMessage());
                    logger.info(sb.toString()); //NOPMD
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Attenzione: si e' verificato un errore in fase di scrittura del log: ");
                    sb.append(e.getMessage());
                    logger.info(sb.toString()); 
                }
            }

            // This line is reached whether or not the log was sent, so the empty message is never
            // used.
            this.sendOutcome(200L, "");

        } catch (Exception e) {
            // If writing this 500 outcome also fails, that exception leaves execute2 through its
            // throws clause.
            this.sendOutcome(500L, e.getMessage());
        }

    }

    /**
     * For code 200 the message argument is ignored and the standard description of 200 is used
     * instead.
     */
    private void sendOutcome (long code, String message)
                    throws CommandFailure, CarrierException, IOException {

        CarrierOutput response;
        if (code == 200L) {
            response = CarrierResponses.createOutput(this.getSession(), 200L, CarrierUtils.describeCode(200L));
        } else {
            // For example, sendOutcome(500L, "timeout") writes code 500 with the text "timeout"
            // taken as given.
            response = CarrierResponses.createOutput(this.getSession(), code, message);
        }
        CarrierResponses.writeOutput(this.getSession(), response);
    }

    @Override
    public final String getCommandName() {
        return "stamp-ws";
    }
}
