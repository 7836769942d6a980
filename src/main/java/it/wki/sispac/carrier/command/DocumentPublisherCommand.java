/*
 * Publishes each document through a publisher chosen for that document, after filling in the full
 * sub-model when its model or group data is missing. processDocument is the per-document hook of
 * the parent command. It may swap in a complete sub-model, then asks PublisherStrategyFactory for
 * a DocumentPublisher and returns the message that publisher produces from the current one.
 * describeDocument picks a label from the document, then its sub-model, then the parent default.
 * The static helpers test a registry record and a withholding agent.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.AnagraficaInterface;
import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.bpsp.SottoModello;
import it.wki.sispac.carrier.bpsp.SottoModelloFactory;
import it.wki.sispac.carrier.command.publish.DocumentPublisher;
import it.wki.sispac.carrier.command.publish.PublisherStrategyFactory;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.IOException;
import java.util.logging.Logger;

public class DocumentPublisherCommand extends DocumentManagementCommand2
{
	private static final Logger logger = Logger.getLogger(DocumentPublisherCommand.class.getName());
	
	public DocumentPublisherCommand(CarrierSession sess, CarrierInput input)
	{
		super(sess, input);
	}


	@Override
	public final String getCommandName()
	{
		return "document-management-publisher";
	}

	@Override
	public final void initialize() throws CommandFailure
	{

	}

	@Override
	public final CarrierMessage processDocument(String documentName, Documento document)	throws CommandFailure
	{
		// The current message goes to the publisher, and the publisher's return value replaces it,
		// so callers must use the returned message.
		CarrierMessage message = getCurrentMessage();

		/*
		 * Se l'id modello/gruppo e' assente recuperiamo il sottomodello completo
		 * a partire dal suo id.
		 */
		if (document.getSottomodello().getIdModello() == null ||
				document.getSottomodello().getModello().getGruppo() == -1)
		{
			// The lookup runs when the model id is null or the group is -1.
			// document.getSottomodello() is dereferenced without a check, so every document
			// reaching here must carry a sub-model with at least its id.
			logger.fine("Informazioni relative a Gruppo/Modello assenti, presente solo sottomodello: " +
					document.getSottomodello().getId());
			try
			{
				SottoModello sottomodello = 
						SottoModelloFactory.getSottomodello(document.getSottomodello().getId());
				// A null lookup result leaves the partial sub-model in place, and the document is
				// still published with it.
				if (sottomodello != null)
				{
					document.setSottomodello(sottomodello);
				}
			}
			catch (IOException e)
			{
				// The IOException becomes a 500 failure with a fixed text; the exception's own
				// message and cause are not carried over.
				throw new CommandFailure(500L, 
						"Errore durante la lettura delle informazioni relative a Gruppo/Modello/Sottomodello.");
			}
		}
		/*
		 * Processiamo l'output utilizzando lo specifico publisher trovato
		 * per questo documento..
		 */
		DocumentPublisher pub = PublisherStrategyFactory.getInstance().getPublisher(this, document);
		// The strategy receives this command as well as the document, so the publisher it picks
		// may depend on both.
		message = pub.publish(documentName, document, message);

		return message;
	}

	public static boolean isValidAnagrafica(AnagraficaInterface anagrafica)
	{
		boolean rValue = false;

		// A non-blank VAT number after trimming is enough on its own. Otherwise the record passes
		// only when surname and first name are both blank and the denomination is not. For
		// example, a blank VAT number with a surname filled in gives false. anagrafica must not be
		// null.
		if (anagrafica.getPartitaIva() != null && !anagrafica.getPartitaIva().trim().equals(""))
			rValue = true;
		else if ((CarrierUtils.isBlank(anagrafica.getCognome())) && (CarrierUtils.isBlank(anagrafica.getNome())) 
						&& (!CarrierUtils.isBlank(anagrafica.getDenominazione())))
			rValue = true;
		
		return rValue;
	}


	@Override
	protected final void onBatchEnd() throws CommandFailure
	{
		/*
		 * Praticamente nulla..
		 */
	}

	@Override
	public final String describeDocument(Documento doc)
	{
		String descrizione = "";
		
		// Fallback order: the document's own description, then the sub-model's description if the
		// sub-model exists, then the parent's default.
		if (!CarrierUtils.isBlank(doc.getDescrizione()))
		{ 	// Il documento ha una descrizione
			descrizione = doc.getDescrizione();
		}
		else if (doc.getSottomodello() != null && !CarrierUtils.isBlank(doc.getSottomodello().getDescrizione()))
		{	// Il documento non ha la descrizione, ma il sottomodello si!!
			descrizione = doc.getSottomodello().getDescrizione();
		}
		// Altrimenti prendiamo la descrizione di default
		else descrizione = super.describeDocument(doc);

		return descrizione;
	}


	/**
	 * A withholding agent whose id starts with "1" is a legal person, like the customers the
	 * publishers select.
	 */
	public static boolean isLegalEntity(it.wki.sispac.carrier.bpsp.Sostituto sostituto)
	{
		// A null agent or a null id gives false rather than throwing.
		return sostituto != null && sostituto.getId() != null && sostituto.getId().startsWith("1");
	}
}
