package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.ControlCommand;
import it.wki.sispac.carrier.xml.ReceiptXmlWriter;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.SendMessageResultType;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Implementazione di riferimento per l'esecuzione di un comando da parte del Carrier.
 * 
 */
public abstract class AbstractCarrierCommand extends AbstractCarrierCommand2 {

	/**
	 * Progress and final status responses below swallow their own errors, so logging here is the
	 * only trace of a lock failure.
	 */
	private static final Logger LOG = Logger.getLogger(AbstractCarrierCommand.class.getName());

	/**
	 * Costruttore.
	 * 
	 * @param session identificativo della sessione.
	 * @param xmlInput
	 */
	public AbstractCarrierCommand(CarrierSession session, CarrierInput xmlInput) {
		super(session, xmlInput);
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		PrintWriter out = null;

		CarrierFile localFile = new CarrierFile(getLocalFilePath());

		String controlFilePath = getControlFilePath();

		// Locko il file locale.
		try {
			// The lock is taken before prepare; the finally block below releases it on every path.
			localFile.lock();
			LOG.fine("Completato il lock del file locale.");
		} catch (FileLockException fle) {
			LOG.severe("Non e' stato possibile procedere al lock del file: " + localFile);
			throw new CommandFailure(10080L);
		}

		int processed = 0;
		int error = 0;

		try {
			// Preparazione per l'invio dei messaggi registrati nel file XML.
			prepare();

			// Opening the writer truncates the locked local file, which then holds the receipts.
			out = new PrintWriter(localFile.getAbsolutePath());
			// Scrive dentro il file XML ricevuta l'intestazione
			ReceiptXmlWriter xmlWriter = new ReceiptXmlWriter(out);
			xmlWriter.writeType(getMessageType());

			while (hasNext()) {
				// Counted before sending, so a failed message still counts as processed.
				++processed;
				CarrierMessage carrierMessage = nextMessage();

				try {
					// Any failure, checked or not, becomes an error receipt for this message, so
					// one bad item never stops the batch.
					carrierMessage = send();
				} catch (CommandFailure e) {
					carrierMessage.setStatus(CarrierMessage.Status.error);
					carrierMessage.setReference(e.getDetail());
					carrierMessage.setSentDate(new Date());
				} catch (Throwable t) {
					carrierMessage.setStatus(CarrierMessage.Status.error);
					carrierMessage.setReference(t.getMessage());
					carrierMessage.setSentDate(new Date());
				}

				if (CarrierMessage.Status.error.equals(carrierMessage.getStatus())) {
					error++;
				}

				xmlWriter.writeReceipt(carrierMessage);
				
				// Aggiorno le informazioni sullo stato di esecuzione del lotto
				// di messaggi
				int safeProcessed = processed;
				try {
					// Code 202 reports progress after each message, e.g. processed 3 of total 10.
					CarrierOutput response = CarrierResponses.createResponse(getSession(), 202L, null);
					ObjectFactory oFactory = new ObjectFactory();

					SendMessageResultType smResult = oFactory.createSendMessageResultType();
					response.setSendMessageResult(smResult);
					smResult.setType(getMessageType().toString());
					smResult.setProcessed(safeProcessed);
					smResult.setTotal(getTotal());

					CarrierResponses.updateResponse(getSession(), response);
				} catch (Throwable t) {
					// Gli errori di aggiornamento dello stato vengono ignorati.
				}
				
				// Verifico se avvertito un messaggio di STOP nel file di
				// controllo.
				ControlCommand operation = CarrierUtils.readOperation(controlFilePath);

				if (ControlCommand.stop.equals(operation)) {
					break;
				}
			}

			// Chiusura del comando d'invio.
			close();

			xmlWriter.writeReceiptEnd();

			// Unlock del file locale.
			try {
				localFile.unlock();
			} catch (FileLockException e) {
				// L'errore di unlock viene ignorato.
			}

			// segnalo la conclusione del lotto
			CarrierResponses.endBatch(getSession());
			
			// Riporto a SUCCESS lo stato di esecuzione del comando quando TUTTI
			// gli elementi
			// sono stati processati.
			int safeProcessed = processed;
			int safeError = error;
			// A stop request leaves processed below total and gives 10100 in place of 200, even
			// when nothing failed.
			long code = (safeProcessed == getTotal()) ? 200L : 10100L;

			try {
				CarrierOutput response = CarrierResponses.createResponse(getSession(), code, null);
				ObjectFactory oFactory = new ObjectFactory();

				SendMessageResultType smResult = oFactory.createSendMessageResultType();
				response.setSendMessageResult(smResult);
				smResult.setType(getMessageType().toString());
				smResult.setProcessed(safeProcessed);
				smResult.setError(safeError);
				smResult.setTotal(getTotal());

				CarrierResponses.completeResponse(getSession(), response);
			} catch (Throwable t) {
				// Gli errori di aggiornamento dello stato finale vengono ignorati.
			}		
		} finally {
			closeQuietly(out);
			// Releases the lock when a failure skipped the unlock above; otherwise unlock does nothing.
			try {
				localFile.unlock();
			} catch (FileLockException e) {
				// L'errore di unlock viene ignorato.
			}
		}

		// Segnalo le anomalie riscontrate sugli elementi elaborati.
		if ((error > 0) && (getClass() == SendMailCommand2.class)) {
			throw new CommandFailure(201L, "Alcuni elementi elaborati hanno riportato delle anomalie.");
		}
	}

	protected static String buildContactLabel(ContactType contact, String backupLabel) {
		if (contact == null) {
			return backupLabel;
		}
		boolean firstPart = false;
		boolean bracket = false;
		StringBuilder label = new StringBuilder();

		if (!CarrierUtils.isBlank(contact.getFirstName())) {
			bracket = true;
			label.append(contact.getFirstName());
		}

		if (!CarrierUtils.isBlank(contact.getLastName())) {
			if (bracket) {
				label.append(" ");
			}
			bracket = true;
			label.append(contact.getLastName());
		}

		if (!CarrierUtils.isBlank(contact.getCompany())) {
			firstPart = true;
			if (bracket) {
				label.append(" - ");
			}
			label.append(contact.getCompany());
		}

		if (!CarrierUtils.isBlank(backupLabel)) {
			if (bracket || firstPart) {
				label.append(" (");
			}
			label.append(backupLabel);

			if (bracket || firstPart) {
				label.append(")");
			}
		}

		return label.toString();
	}

	/**
	 * Codice tipo di operazione.
	 * 
	 * @return il tipo dei messaggi gestiti dal comando.
	 */
	public abstract CarrierMessage.Type getMessageType();

	/**
	 * Fase di preparazione dell'oggetto per l'invio.
	 * 
	 * @throws CommandFailure se si verifica un errore in questa fase.
	 */
	public abstract void prepare() throws CommandFailure;

	/**
	 * Verifica se esistono ancora messaggi da registrare.
	 * 
	 * @return true se esiste almeno un messaggio da inviare, false altrimenti.
	 * @throws CommandFailure se si verifica un errore in questa fase.
	 */
	public abstract boolean hasNext() throws CommandFailure;

	/**
	 * Salva il prossimo messaggio da inviare. Es. recupera un nuovo elemento dalla lista dei messaggi da inviare. Se
	 * riscontra errori durante questa fase il comando non può proprio partire.
	 * 
	 * @return ritorna il messaggio preparato per essere spedito.
	 * @throws CommandFailure se si verifica un errore in questa fase.
	 */
	public abstract CarrierMessage nextMessage() throws CommandFailure;

	/**
	 * Registra il messaggio nel servizio competente.
	 * 
	 * @return il messaggio inviato (ricevute e id sono andati a popolarsi).
	 * @throws CommandFailure se si verifica un errore in questa fase.
	 */
	public abstract CarrierMessage send() throws CommandFailure;

	/**
	 * Ritorna il totale di messaggi da inviare.
	 * 
	 * @return un intero che rappresenta il totale dei messaggi da inviare.
	 * @throws CommandFailure
	 */
	public abstract int getTotal() throws CommandFailure;

	/**
	 * Chiude l'esecuzione del comando.
	 * 
	 * @throws CommandFailure se si verifica un errore in questa fase.
	 */
	protected abstract void close() throws CommandFailure;

	protected abstract String getLocalFilePath();

	protected abstract String getControlFilePath();

}
