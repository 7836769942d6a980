package it.wki.sispac.carrier.xml.validationextra;

import it.wki.external.mef.fatturapa11.DatiCassaPrevidenzialeType;
import it.wki.external.mef.fatturapa11.DatiGeneraliDocumentoType;
import it.wki.external.mef.fatturapa11.DettaglioLineeType;
import it.wki.external.mef.fatturapa11.FatturaElettronicaBodyType;
import it.wki.external.mef.fatturapa11.FatturaElettronicaHeaderType;
import it.wki.external.mef.fatturapa11.FatturaElettronicaType;
import it.wki.external.mef.fatturapa11.RitenutaType;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.xml.util.XmlUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Same rules and message format as FatturaPA12, but applied to the fatturapa11 types and
 * unmarshalled with the importatore context.
 */
public class Importatore {
	private final String XML_CONTEXT="it.wki.external.mef.importatore";

	/**
	 * Compared with compareTo, so scale is ignored: 0.00 and 0 both count as zero.
	 */
	private static BigDecimal ZERO=new BigDecimal("0");
	private FileOutputStream fos=null;
	/**
	 * Once set to true, nothing in this class resets it, so a reused instance keeps reporting
	 * failure after one bad document.
	 */
	private Boolean isError=false;
	
	/**
	 * Returns true if any rule wrote a line. Unmarshal, write and DatatypeFactory failures are
	 * only printed, and the result then covers only the checks run before that point.
	 */
	public Boolean extraValidation(FileOutputStream out,String xml) {
		fos=out;
		
		try{
			// The unchecked cast needs the unmarshalled root to hold a fatturapa11
			// FatturaElettronicaType, otherwise it throws ClassCastException, which is not caught.
			JAXBElement<FatturaElettronicaType> documentoFPA12JAXB = (JAXBElement<FatturaElettronicaType>) XmlUtils.unmarshal2(xml,XML_CONTEXT);
			FatturaElettronicaType docFPA12 = documentoFPA12JAXB.getValue();
			List<FatturaElettronicaBodyType> fattureBody = docFPA12.getFatturaElettronicaBody();
			FatturaElettronicaHeaderType header=docFPA12.getFatturaElettronicaHeader();
			try{
				Integer counterFE=0;
				for(FatturaElettronicaBodyType feb:fattureBody){
					counterFE++;
					// DatiGenerali is dereferenced without a null check, although the
					// DatiCassaPrevidenziale check below tests it for null.
					DatiGeneraliDocumentoType datiGenerali=feb.getDatiGenerali().getDatiGeneraliDocumento();
					Integer counterDL=0;
					// The counters are 1-based, so messages read F1/DL1 for the first body and
					// line.
					for(DettaglioLineeType dl:feb.getDatiBeniServizi().getDettaglioLinee()){
						counterDL++;
	
						// I 400 000 O
						// Se un blocco DettaglioLinee presenta il campo AliquotaIVA a zero, deve essere presente il campo Natura; se tale campo non è valorizzato emettere un warning
						if(isZero(dl.getAliquotaIVA()) && dl.getNatura()==null)writeError("400 F"+counterFE.toString()+"/DL"+counterDL.toString()+" - AliquotaIVA a zero ma non specificata la Natura.");
						// I 401 000 O
						// Se un blocco DettaglioLinee presenta il campo AliquotaIVA diverso da zero e Natura valorizzato, emettere un warning
						if(!isZero(dl.getAliquotaIVA())  && dl.getNatura()!=null)writeError("401 F"+counterFE.toString()+"/DL"+counterDL.toString()+" - AliquotaIVA diversa da zero ma specificata la Natura.");
						// I 411 000 B
						// Se un blocco DettaglioLinee presenta il campo Ritenuta valorizzato a SI, deve esistere il blocco DatiRitenuta; altrimenti emettere un warning
						if(dl.getRitenuta()!=null && dl.getRitenuta().equals(RitenutaType.SI) && feb.getDatiGenerali().getDatiGeneraliDocumento().getDatiRitenuta()==null)
							writeError("411 F"+counterFE.toString()+"/DL"+counterDL.toString()+" - Se esiste una riga di dettaglio con Ritenuta uguale a SI, deve esistere il blocco DatiGenerali/DatiGeneraliDocumento/DatiRitenuta.");
						
					}	
	
					// I 403 000 O
					// La data (campo DatiGeneraliDocumento/Data) dei documenti contenuti in Fattura Elettronica non deve essere successiva alla data di
					// ricezione (generata dal SdI ed indicata all'interno del campo IdentificativoSdI) -manca la TAG IdentificativSdI
					if(datiGenerali.getData().compare(getXMLGregorianCalendarNow())==DatatypeConstants.GREATER){
						// Compared with the current system time. An INDETERMINATE result from
						// partial dates does not trigger the error.
						writeError("403 F"+counterFE.toString()+" - La data della fattura non deve essere successiva alla data di ricezione.");
					}
	
					// I 413 000 B
					// Nel caso di un blocco DatiCassaPrevidenziale che presenti il campo AliquotaIVA uguale a zero, deve essere presente il campo Natura; 
					// se per nessun blocco DatiCassaPrevidenziale con AliquotaIVA uguale a zero è presente il campo Natura emettere un warning
					// I 414 000 B
					// Nel caso di un blocco DatiCassaPrevidenziale che presenti il campo AliquotaIVA diverso da zero, non deve essere presente il campo Natura; 
					// se per qualche blocco DatiCassaPrevidenziale con AliquotaIVA diverso da zero è presente il campo Natura emettere un warning
					// I 415 000 B
					// Se esiste un blocco DatiCassaPrevidenziale con il campo Ritenuta a SI, deve essere presente un blocco DatiRitenuta; se, esistendo almeno un 
					// blocco DatiCassaPrevidenziale con Ritenuta uguale a SI, non è presente alcun blocco DatiRitenuta emettere un warning
					if(feb.getDatiGenerali()!=null && feb.getDatiGenerali().getDatiGeneraliDocumento()!=null && feb.getDatiGenerali().getDatiGeneraliDocumento().getDatiCassaPrevidenziale()!=null)
					{
						// A null AliquotaIVA counts as zero, so a block without a rate and without
						// Natura triggers 413.
						Integer counterCP=0;
						for(DatiCassaPrevidenzialeType cp : feb.getDatiGenerali().getDatiGeneraliDocumento().getDatiCassaPrevidenziale())
						{
							counterCP++;
							// The 415 line is written once for each block with Ritenuta SI.
							if(cp.getRitenuta()!=null && cp.getRitenuta().equals(RitenutaType.SI))
								if(feb.getDatiGenerali().getDatiGeneraliDocumento().getDatiRitenuta()==null)
									writeError("415 F"+counterFE.toString()+"/DCP"+counterCP.toString()+" - Se esiste un blocco DatiCassaPrevidenziale con Ritenuta uguale a SI, deve esistere il blocco DatiGenerali/DatiGeneraliDocumento/DatiRitenuta.");
							
							if(isZero(cp.getAliquotaIVA()))
								if(cp.getNatura()==null)
									writeError("413 F"+counterFE.toString()+"/DCP"+counterCP.toString()+" - Nel blocco DatiCassaPrevidenziale con AliquotaIVA pari a zero, deve essere presente il campo Natura.");
							
							if(!isZero(cp.getAliquotaIVA()))
								if(cp.getNatura()!=null)
									writeError("414 F"+counterFE.toString()+"/DCP"+counterCP.toString()+" - Nel blocco DatiCassaPrevidenziale con AliquotaIVA diversa da zero, il campo Natura non deve essere presente.");
							
						}
					}
				}
				// Header
				// I 417 000 B
				// Il blocco CessionarioCommitten deve contenere il campo IdFiscaleIVA oppure il campo CodiceFiscale; se per un CessionarioCommitten è assente sia il 
				// campo IdFiscaleIVA sia il campo CodiceFiscale emettere un warning
				if(header==null || header.getCessionarioCommittente()==null || header.getCessionarioCommittente().getDatiAnagrafici()==null || ((header.getCessionarioCommittente().getDatiAnagrafici().getIdFiscaleIVA()==null) && (header.getCessionarioCommittente().getDatiAnagrafici().getCodiceFiscale()==null)))
					writeError("417 H - Almeno uno dei campi IdFiscaleIVA e CodiceFiscale del CessionarioCommittente deve essere valorizzato.");
			}catch(IOException e){
				// Any write failure stops all remaining checks, including 417.
				e.printStackTrace();
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
		}catch(CommandFailure e){
			// On an unmarshal failure false is returned with no output, the same as for a valid
			// document.
			e.printStackTrace();			
		}
		return isError;
	}
	
	/**
	 * Each line has the form " ; ;E;<msg>\n" and is written with the platform default charset. The
	 * stream belongs to the caller and is not flushed here.
	 */
	private void writeError(String msg) throws IOException {
		isError= true;
	    StringBuilder message = new StringBuilder(" ; ;E;");
		message.append(msg+"\n");
		fos.write(message.toString().getBytes());
	}
	
	/**
	 * Treats null as zero, so a missing rate is checked against the zero-rate rules (400, 413).
	 */
	private Boolean isZero(BigDecimal n){
		if(n!=null && n.compareTo(ZERO)!=0)return false;
		return true;
	}

	/**
	 * Builds a new DatatypeFactory on every call. The current time is taken in the default time
	 * zone.
	 */
	public XMLGregorianCalendar getXMLGregorianCalendarNow() throws DatatypeConfigurationException
	{
	    GregorianCalendar gregorianCalendar = new GregorianCalendar();
	    DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
	    XMLGregorianCalendar now =
	        datatypeFactory.newXMLGregorianCalendar(gregorianCalendar);

	    return now;
	}

	public boolean isError() 
	{
		return isError;
	}
}
