/*
 * Same rules as the FatturaPA class, run on the fatturapa11 bindings: the file is unmarshalled
 * through XmlUtils.unmarshal2, each body is checked in order for detail lines, document date and
 * DatiCassaPrevidenziale blocks, and the header is checked once at the end. Each rule hit goes
 * through writeError, which appends to the stream stored in fos and sets isError. The stream is
 * stored by extraValidation, so writeError is only usable inside that call, and the caller opens
 * and closes it.
 */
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
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Same checks as FatturaPA, applied to the types of the fatturapa11 binding.
 */
public class FatturaPA11 {
	
	/**
	 * JAXBContext is built from this package name, so only roots known to the fatturapa11 bindings
	 * unmarshal.
	 */
	private final String XML_CONTEXT = "it.wki.external.mef.fatturapa11";	
	private static BigDecimal ZERO = new BigDecimal("0");
	/**
	 * Replaced on every extraValidation call; writeError writes to whichever stream the latest
	 * call passed in.
	 */
	private FileOutputStream fos = null;
	/**
	 * Nothing resets it between calls, so a reused instance keeps returning true once any earlier
	 * call wrote an error.
	 */
	private Boolean isError = false;
	
	
	/**
	 * Returns true if any error line was written; unmarshal, write and date-factory failures are
	 * only printed, not reported as errors.
	 */
	public Boolean extraValidation(FileOutputStream fos, String fileSorgente) {
		
		DatiGeneraliDocumentoType datiGeneraliDocumento;
		FatturaElettronicaBodyType fatturaElettronicaBody;
		FatturaElettronicaHeaderType fatturaElettronicaHeader;
		FatturaElettronicaType fatturaElettronica;
		JAXBElement<FatturaElettronicaType> fatturaElettronicaJAXB;
		Integer nFB;
		Integer nDL;
		Integer nDCP;
		
		this.fos = fos;
		
		try {
			// Unchecked cast; a root that is not a JAXBElement throws ClassCastException, which is
			// not one of the caught types.
			fatturaElettronicaJAXB = (JAXBElement<FatturaElettronicaType>)XmlUtils.unmarshal2(fileSorgente, XML_CONTEXT);
			fatturaElettronica = fatturaElettronicaJAXB.getValue();
			//FatturaElettronicaBody
			List<FatturaElettronicaBodyType> stuffBody = fatturaElettronica.getFatturaElettronicaBody();
			//FatturaElettronicaHeader
			fatturaElettronicaHeader = fatturaElettronica.getFatturaElettronicaHeader();
			
			// A failed write or a DatatypeConfigurationException jumps straight to the catch
			// blocks below, so the remaining bodies and check 417 are not run.
			try {			
				//loop per i singoli FatturaElettronicaBody
				nFB = 0;

				// nFB, nDL and nDCP are 1-based positions in messages, e.g. "F1/DCP2" for the
				// second DatiCassaPrevidenziale of the first body.
				for (Iterator<FatturaElettronicaBodyType> iterator = stuffBody.iterator(); iterator.hasNext();) {
					fatturaElettronicaBody = iterator.next();
					//Controlli sul blocco FatturaElettronicaBody
					nFB++;
					// Read here and used by the 403 check once all detail lines of this body are
					// done.
					datiGeneraliDocumento = fatturaElettronicaBody.getDatiGenerali().getDatiGeneraliDocumento();
					//Controlli sul DatiBeniServizi				
					nDL = 0;
					for (DettaglioLineeType l : fatturaElettronicaBody.getDatiBeniServizi().getDettaglioLinee()) {
						nDL++;
						// A missing AliquotaIVA counts as zero here, so Natura is then required.
						if (isZero(l.getAliquotaIVA()) && l.getNatura() == null) {
							writeError("400 F" + nFB.toString() +"/DL"+ nDL.toString() + " - AliquotaIVA a zero ma non specificata la Natura.");
						}
						// Exactly opposite to the condition above, so one line yields at most one
						// of 400 and 401; e.g. AliquotaIVA 10.00 with Natura present gives 401.
						if (!isZero(l.getAliquotaIVA()) && l.getNatura() != null) {
							writeError("401 F" + nFB.toString() +"/DL"+ nDL.toString() + " - AliquotaIVA diversa da zero ma specificata la Natura.");
						}
						if (l.getRitenuta() != null) {
							//CONTROLLO 411
							if (l.getRitenuta().equals(RitenutaType.SI)) {
								// The DatiRitenuta test is per document, so every SI line in a
								// body lacking it adds its own 411 line.
								if (fatturaElettronicaBody.getDatiGenerali().getDatiGeneraliDocumento().getDatiRitenuta() == null) {
									writeError("411 F" + nFB.toString() +"/DL"+ nDL.toString() + " - Se esiste una riga di dettaglio con Ritenuta uguale a SI, deve esistere il blocco DatiGenerali/DatiGeneraliDocumento/DatiRitenuta.");
								}
							}
						}
					}
					//CONTROLLO 403
					if (datiGeneraliDocumento.getData().compare(getXMLGregorianCalendarNow()) == 1) {
						// Reached only when compare returns DatatypeConstants.GREATER, which is 1;
						// EQUAL, LESSER and INDETERMINATE results pass.
						writeError("403 F" + nFB.toString() + " - La data della fattura non deve essere successiva alla data di ricezione.");
					}
					//CONTROLLI 413, 414, 415
					if (fatturaElettronicaBody.getDatiGenerali() != null) {
						if (fatturaElettronicaBody.getDatiGenerali().getDatiGeneraliDocumento() != null) {
							if (fatturaElettronicaBody.getDatiGenerali().getDatiGeneraliDocumento().getDatiCassaPrevidenziale() != null) {
								// Restarted for each body, so DCP numbers count within their own
								// body.
								nDCP = 0;
								for (DatiCassaPrevidenzialeType c : fatturaElettronicaBody.getDatiGenerali().getDatiGeneraliDocumento().getDatiCassaPrevidenziale()) {
									nDCP++;
									if (c.getRitenuta() != null) {
										//CONTROLLO 415
										if (c.getRitenuta().equals(RitenutaType.SI)) {
											if (fatturaElettronicaBody.getDatiGenerali().getDatiGeneraliDocumento().getDatiRitenuta() == null) {
												writeError("415 F" + nFB.toString() +"/DCP"+ nDCP.toString() + " - Se esiste un blocco DatiCassaPrevidenziale con Ritenuta uguale a SI, deve esistere il blocco DatiGenerali/DatiGeneraliDocumento/DatiRitenuta.");
											}
										}
									}
									//CONTROLLO 413
									if (isZero(c.getAliquotaIVA()) && c.getNatura() == null) {
										writeError("413 F" + nFB.toString() +"/DCP"+ nDCP.toString() + " - Nel blocco DatiCassaPrevidenziale con AliquotaIVA pari a zero, deve essere presente il campo Natura.");
									}
									// Complement of the 413 test, so a block gives at most one of
									// 413 and 414; e.g. AliquotaIVA 0 without Natura gives 413.
									if (!isZero(c.getAliquotaIVA()) && c.getNatura() != null) {
										writeError("414 F" + nFB.toString() +"/DCP"+ nDCP.toString() + " - Nel blocco DatiCassaPrevidenziale con AliquotaIVA diversa da zero, il campo Natura non deve essere presente.");
									}
								}
							}
						}
					}

					
				}

				//CONTROLLO 417
				if (fatturaElettronicaHeader == null
						|| fatturaElettronicaHeader.getCessionarioCommittente() == null
						|| fatturaElettronicaHeader.getCessionarioCommittente().getDatiAnagrafici() == null
						|| (fatturaElettronicaHeader.getCessionarioCommittente().getDatiAnagrafici().getIdFiscaleIVA() == null && fatturaElettronicaHeader.getCessionarioCommittente().getDatiAnagrafici().getCodiceFiscale() == null)) {
					// Checked once per invoice after the body loop, hence the H tag; any missing
					// link from header down to DatiAnagrafici, or both identifiers null, triggers
					// it.
					writeError("417 H - Almeno uno dei campi IdFiscaleIVA e CodiceFiscale del CessionarioCommittente deve essere valorizzato.");
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
			
		} catch (CommandFailure e) {				
			e.printStackTrace();
		}
		
		return isError;

	}
	
	
	/**
	 * Writes " ; ;E;" plus the message and a newline in the platform default charset and sets the
	 * error flag.
	 */
	private void writeError(String fixedError) throws IOException {
		StringBuilder writeLine;
		
		// Raised before the write, so a failing write still leaves the result true.
		isError = true;
		
		writeLine = new StringBuilder(" ; ;E;");
		writeLine.append(fixedError + "\n");
		fos.write(writeLine.toString().getBytes());
	}


	/**
	 * Null counts as zero; compareTo ignores scale, so 0.00 is zero.
	 */
	private Boolean isZero(BigDecimal value) {
		Boolean b = true;
		
		if (value != null) {
			if (value.compareTo(ZERO) != 0) {
				b = false;
			}
		}
		
		return b;
	}

	
	/**
	 * Created anew for each body with the current date, time and default time zone, using a fresh
	 * DatatypeFactory each time.
	 */
	public XMLGregorianCalendar getXMLGregorianCalendarNow() throws DatatypeConfigurationException {     
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
        return datatypeFactory.newXMLGregorianCalendar(gregorianCalendar);
    }

	/**
	 * Unboxed view of the same flag extraValidation returns, readable after that call.
	 */
	public boolean isError() {
		return isError;
	}
	
}
