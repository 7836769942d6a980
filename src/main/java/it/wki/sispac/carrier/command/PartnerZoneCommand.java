/*
 * Talks to the PartnerZone web services in one of two ways. It either opens a support ticket from
 * request data, or writes contacts and a validation URL to a print-job file. execute2 builds both
 * service ports for the requested environment and timeout and stores them in fields that the two
 * private operations use. It then dispatches on which sub-element is present, with addTicket
 * taking precedence over getInfos, and writes a 200 response only if the chosen operation didn't
 * throw. Service errors, missing files and oversized attachments become 500 CommandFailure.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.partnerzone.query.WebValidator;
import it.wki.sispac.carrier.external.partnerzone.ticket.Contatto;
import it.wki.sispac.carrier.external.partnerzone.ticket.CreateTicket;
import it.wki.sispac.carrier.external.partnerzone.ticket.Ticket;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.PartnerZoneClient;
import it.wki.sispac.carrier.net.PartnerZoneEnvironment;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.PartnerZoneType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Logger;

public class PartnerZoneCommand extends AbstractCarrierCommand2 implements CarrierCommand
{
	private static final Logger logger = Logger.getLogger(PartnerZoneCommand.class.getName());
    // Carichiamo un allegato al massimo di 5MB
    private final Integer maxAttachmentMb = 5;
    /**
     * Both ports are assigned in execute2, so the private operations work only after execute2 has
     * set them.
     */
    private CreateTicket ticketService = null;
    private WebValidator webValidator = null;
	
	public PartnerZoneCommand(CarrierSession sess, CarrierInput input)
	{
		super(sess, input);
	}

	@Override
	public final String getCommandName()
	{
		return "partnerzone";
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure
	{
	    logger.fine("Avviato comando PartnerZone.");
	    
	    final PartnerZoneType partnerzoneType = 
	            getInput2().getOperation().getPartnerzone();
	    
	    final PartnerZoneEnvironment connectionEnvironment = PartnerZoneEnvironment.fromString(partnerzoneType.getEnvironment());
	    this.ticketService = PartnerZoneClient.getInstance().getTicketPort(connectionEnvironment);
	    this.webValidator  = PartnerZoneClient.getInstance().getValidatorPort(connectionEnvironment);
	    
	    // The timeout is applied to both ports even though each operation uses only one or both
	    // depending on the request.
	    PartnerZoneClient.applyTimeout(this.ticketService, partnerzoneType.getTimeout());
	    PartnerZoneClient.applyTimeout(this.webValidator, partnerzoneType.getTimeout());

	    /*
	     * Determino quale funzione utilizzare.
	     */
	    if (partnerzoneType.getAddTicket() != null)
	    {
	        logger.fine("Richiesta funzione di creazione nuovo ticket in PZ.");
	        // Chosen whenever addTicket is present, even if getInfos is also set.
	        this.commandAddTicket(partnerzoneType);
	    }
	    else if (partnerzoneType.getGetInfos() != null)
	    {
	        logger.fine("Richiesta funzione di recupero contatti da PZ.");
	        this.writeContactsAndUrl(partnerzoneType);
	    }
	    else
	    {
	        // With neither sub-element the command fails before any response is written.
	        throw new CommandFailure(500L,
	                "Non e' stata definita la funzione!");
	    }
	    
	    logger.fine("PartnerZone operazione completata.");
	    // Reached only when the chosen operation returned normally; the response carries no data
	    // from it.
	    CarrierOutput response = CarrierResponses.createResponse(this.getSession(),
	            200L, CarrierUtils.describeCode(200L));
	    CarrierResponses.writeResponse(this.getSession(), response);

	}
	
	/**
	 * Esegue la creazione di un nuovo ticket
	 * 
	 * @param partnerzoneType
	 * @throws CommandFailure
	 */
	private void commandAddTicket(final PartnerZoneType partnerzoneType) throws CommandFailure, IOException
	{
        /*
         * Costruiamo l'oggetto ripescando le informazioni da quanto inviato.
         */
        Ticket ticket = new Ticket();
        ticket.setPsw("PARTNERZONE_PASSWORD");
        /*
         * Area modulo e sottomodulo non li abbiamo..
         */
        ticket.setArea("");
        // Reads the request's ticket section, which must not be null here because execute2 only
        // calls this when it exists.
        ticket.setArgomento(partnerzoneType.getAddTicket().getArgomento());
        /*
         * Lavoriamo sull'allegato se ne e' stato definito uno
         */
        if (partnerzoneType.getAddTicket().getNomeFile() != null)
        {
            // The limit below is 5 << 10 << 10 = 5,242,880 bytes; a file of exactly that size is
            // accepted, one byte more is rejected, and a missing file is rejected the same way.
            File attachment = new File(partnerzoneType.getAddTicket().getNomeFile());
            /*
             * Ci assicuriamo che l'allegato esista e abbia dimensioni inferiori al max...
             */
            if (!attachment.exists() || attachment.length() > (maxAttachmentMb << 10 << 10))
            {
                throw new CommandFailure(500L,
                        new StringBuilder("Allegato inaccessibile o di dimensioni superiori a ")
                            .append(this.maxAttachmentMb.toString()).append("MB!").toString());
            }
            else
            {
                // Only the file's base name is sent, not the local path.
                ticket.setNomefile(attachment.getName());
                ticket.setBase64File(FileUtils2.readFile(partnerzoneType.getAddTicket().getNomeFile()));
            }
        }
        else
        {
            // Without an attachment the file content and name are sent as an empty array and an
            // empty string rather than null.
            ticket.setBase64File(new byte[0]);
            ticket.setNomefile("");
        }
        
        // The SAP code is passed as given, without the null-to-empty step applied to most other
        // fields.
        ticket.setCodiceSAP(partnerzoneType.getAddTicket().getCodiceSap());
        ticket.setCodiceServizio(nullToEmpty(partnerzoneType.getAddTicket().getCodiceServizio()));
        // Product link code and email are also trimmed after the null check, so null becomes an
        // empty string first.
        ticket.setCodiceRaccordoProdotto(nullToEmpty(partnerzoneType.getAddTicket().getCodiceRaccordoProdotto()).trim());
        ticket.setEmail(nullToEmpty(partnerzoneType.getAddTicket().getEmail()).trim());
        ticket.setLink(nullToEmpty(partnerzoneType.getAddTicket().getLink()));
        /*
         * Modulo e sottomodulo non li abbiamo..
         */
        ticket.setModulo("");
        ticket.setPrioritaApp(nullToEmpty(partnerzoneType.getAddTicket().getPrioritaApp()));
        ticket.setPrioritaUtente(nullToEmpty(partnerzoneType.getAddTicket().getPrioritaUtente()));
        // trimTrailing runs before the newline is appended and trimLeading after, so the appended
        // newline follows the trailing-trim step.
        ticket.setProblema(nullToEmpty(CarrierUtils.trimLeading(CarrierUtils.trimTrailing(partnerzoneType.getAddTicket().getProblema()) + "\n")));
        ticket.setProdotto(nullToEmpty(partnerzoneType.getAddTicket().getProdotto()));
        ticket.setSistema(nullToEmpty(CarrierUtils.trimLeading(partnerzoneType.getAddTicket().getSistema())));
        /*
         * Modulo e sottomodulo non li abbiamo..
         */
        ticket.setSottomodulo("");
        /*
         * Se abbiamo recuperato un contatto durante la richiesta possiamo impostare
         * anche i dati che lo riguardano..
         */
        if (partnerzoneType.getAddTicket().getContact() != null)
        {
            // Contact fields are set only when a contact is present; otherwise the ticket's
            // contact setters are never called.
            ticket.setContattoNome(nullToEmpty(partnerzoneType.getAddTicket().getContact().getNome()));
            ticket.setContattoEmail(nullToEmpty(partnerzoneType.getAddTicket().getContact().getEmail()));
            ticket.setContattoTelPersonale(nullToEmpty(partnerzoneType.getAddTicket().getContact().getTelefonoPersonale()));
            ticket.setContattoTelUfficio1(nullToEmpty(partnerzoneType.getAddTicket().getContact().getTelefonoUfficio1()));
            ticket.setContattoTelUfficio2(nullToEmpty(partnerzoneType.getAddTicket().getContact().getTelefonoUfficio2()));
            ticket.setContattoTelUfficio3(nullToEmpty(partnerzoneType.getAddTicket().getContact().getTelefonoUfficio3()));
            ticket.setContattoExtraPersona(nullToEmpty(partnerzoneType.getAddTicket().getContact().getPersonaExtra()));
        }
        
        try
        {
            // Any exception from the service, including runtime ones, becomes a 500 failure
            // carrying its message.
            this.ticketService.addTicket(ticket);
        }
        catch (Exception ex)
        {
            throw new CommandFailure(500L, ex.getMessage());
        }
	}
	
	/**
	 * Scrive sul PJ i contatti e/o l'url richiesti.
	 * 
	 * @param partnerzone
	 */
	private void writeContactsAndUrl(final PartnerZoneType partnerzone) throws CommandFailure
	{
        try
        {
    	    final Contatto[] contatti;
    	    /*
    	     * Recuperiamo i contatti se e' stato richiesto.
    	     */
    	    if (partnerzone.getGetInfos().getInfoType().equalsIgnoreCase("ALL") ||
    	            partnerzone.getGetInfos().getInfoType().equalsIgnoreCase("CONTACTS"))
    	    {
                // Contacts are fetched only for info type ALL or CONTACTS, compared
                // case-insensitively; a null info type would throw here.
                contatti = ticketService.getContacts("PARTNERZONE_PASSWORD", partnerzone.getGetInfos().getCodiceSap(),
    	                partnerzone.getGetInfos().getCodiceServizio());
    	    }
    	    else
    	    {
    	        // An empty array keeps the write loop below valid while writing no contact
    	        // records.
    	        contatti = new Contatto[0];
    	    }
            
            /*
             * Scriviamo sul PJ i contatti recuperati...
             */
            PrintJobLite printJob = new PrintJobLite(partnerzone.getGetInfos().getPjFile(), "PZRESULT");
            /*
             * Scrittura di un segnalibro
             */
            printJob.write("7001", "pgpz01");
            
            /*
             * Recuperiamo l'url da utilizzare per la creazione del ticket se e' stato
             * richiesto.
             */
    	    if (partnerzone.getGetInfos().getInfoType().equalsIgnoreCase("ALL") ||
                    partnerzone.getGetInfos().getInfoType().equalsIgnoreCase("URL"))
    	    {
    	        // The URL record is written only for ALL or URL, and it embeds a validation code
    	        // derived from the SAP code and today's date.
    	        printJob.write("1000", this.webValidator.GETURL(partnerzone.getGetInfos().getCodiceSap(), "WTKOSRV",
                    getValidationCode(partnerzone.getGetInfos().getCodiceSap()).toString()));
    	    }  
    	    
            // Each contact writes a 7100 record followed by seven fields in the fixed order 0001
            // to 0007.
            for (int i = 0; i < contatti.length; i++)
            {
                printJob.write("7100", "");
                printJob.write("0001", contatti[i].getNome());
                printJob.write("0002", contatti[i].getTelUfficio1());
                printJob.write("0003", contatti[i].getTelUfficio2());
                printJob.write("0004", contatti[i].getTelUfficio3());
                printJob.write("0005", contatti[i].getTelPersonale());
                printJob.write("0006", contatti[i].getEmail());
                printJob.write("0007", contatti[i].getObsoleto());
            }
            
            // The print-job file is closed only after every record has been written.
            printJob.close();
            
        }
        catch (FileNotFoundException fOut)
        {
            // A missing print-job file or a remote service error becomes a 500 failure carrying
            // the exception's message.
            throw new CommandFailure(500L, fOut.getMessage());
        }
        catch (RemoteException rex)
        {
            throw new CommandFailure(500L, rex.getMessage());
        }		
	}
	
	/**
	 * Returns s unchanged unless it is null, in which case it returns an empty string.
	 */
	private static String nullToEmpty(String s)
	{
	    String rValue = "";
	    if (s != null)
            rValue = s;
        
	    return rValue;
	}
	
	/**
	 * Each character's numeric code is written twice as decimal digits and weighted by position
	 * plus 2; the sum is doubled and multiplied by day and month. For example, code "12" on 15
	 * March gives 4949*2 + 5050*3 = 25048, then 25048*2*15*3 = 2,254,320. The result changes
	 * daily, and sap must not be null.
	 */
	private Integer getValidationCode(String sap)
	{
        /*
         * Codice di validazione calcolato dal codice SAP e dalla data corrente
         */
        Integer charCode = null;
        Integer doubled = null;
        Integer weight = null;
        int sum = 0;
        String code = sap;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Field 5 is Calendar.DAY_OF_MONTH, from 1 to 31.
        int day = calendar.get(5);
        // Field 2 is Calendar.MONTH, which is zero-based, hence the +1 to get 1 to 12.
        int month = calendar.get(2) + 1;
        for (int index = 0; index < code.length(); index++)
        {
            // The char widens to its int code, so '1' becomes 49.
            charCode = new Integer(code.charAt(index));
            // Concatenates the decimal code with itself: 49 becomes "4949", parsed as 4949.
            doubled = new Integer(""+ charCode +charCode);
            weight = new Integer(index + 2);
            sum += doubled.intValue() * weight.intValue();
        }

        return (sum << 1) * day * month;
	}

}
