/*
 * Builds PDF prints of a tax position and writes them to files. A field map is turned into
 * printable text: four-character cadastral codes become municipality and province names, a
 * position key is built from the map, and some region codes become names. StampaModelloSvc.getPdf
 * then renders the result into an in-memory buffer. The private creaPdf first runs the position
 * calculation; the public one takes a ready outcome and template. The stampa methods wrap creaPdf,
 * report the file write as "OK" or "KO", and surface build failures as ServiceException.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import common.Utility;

import exception.StampaStudioCompletoException;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.mef.talvalix.isa.a2019.beans.ComuniBean;
import it.mef.talvalix.isa.a2019.beans.ProvincieBean;
import it.mef.talvalix.isa.a2019.beans.esito.EsitoPosizioneBean;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.services.ComuniService;
import it.mef.talvalix.isa.a2019.services.ProvincieService;
import it.mef.talvalix.isa.a2019.services.ServiceFactory;
import it.mef.talvalix.isa.a2019.services.StampaService;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;
import it.mef.talvalix.isa.a2019.services.exceptions.ServiceException;
import it.mef.talvalix.isa.a2019.services.utility.PosizioneHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import model.ChiavePosizione;
import model.ChiavePosizioneBuilder;
import model.Contesto;
import model.DatiInStampaLocal;
import model.IDatiStampa;
import model.IPdfDaStampare;
import model.NomeClasseEstrattore;
import model.RegioniSvc;
import model.ScatolaCinese;
import model.TipoApplicazioneChiamante;

import svc.StampaModelloSvc;

import tipologiastampe.impl.PdfIsa;

public class StampaServiceImpl extends UserAbstractPosService implements StampaService {

	private static Logger logger = Logger.getLogger(StampaServiceImpl.class.getName());

	public StampaServiceImpl() throws InitServiceException {
		super();
	}

	/**
	 * Writes the whole array to the file, creating or truncating it. An IOException reaches the
	 * caller, whereas salvaFilePdf turns it into false.
	 */
	private void salvaPDF(byte[] pdf, File f) throws IOException {
		OutputStream os = new FileOutputStream(f);
		os.write(pdf);
		os.flush();
		os.close();
	}
	
	/**
	 * Same write as salvaPDF, but any IOException, including failure to open the file, yields
	 * false; stampa maps that false to "KO".
	 */
	private boolean salvaFilePdf(byte[] pdf, File f) {
		boolean esitoSalvataggioFile = false;
		try {
			OutputStream os = new FileOutputStream(f);
			os.write(pdf);
			os.flush();
			os.close();
			esitoSalvataggioFile = true;
		}
		catch(IOException e) {
			esitoSalvataggioFile = false;
		}
		return esitoSalvataggioFile;
	}
	
	/**
	 * The stream belongs to the caller but is closed here, so it can't be written again
	 * afterwards; any exception, not only IOException, gives false.
	 */
	public boolean salvaFilePdf(byte[] pdf, OutputStream outputStream) {
		boolean esitoSalvataggio = false;
		try {
			outputStream.write(pdf);
			outputStream.flush();
			outputStream.close();
			esitoSalvataggio = true;
		}
		catch(Exception e) {
			esitoSalvataggio = false;
		}
		return esitoSalvataggio;
	}

	/**
	 * Snapshots every entry whose key starts with "IDF" so creaPdf can restore them after the
	 * calculation; IDF01201 is always in the result, set to an empty string when missing. Example:
	 * {IDF00101=x, C0103301=y} yields {IDF00101=x, IDF01201=""}.
	 */
	private Map<String, Object> salvataggioDatiPrecalcolati (Map<String, Object> dati) {
		Map<String, Object> myMap = new HashMap<String, Object>();
		String IDF = "IDF";
		for (String chiave : dati.keySet())
		{
			if(chiave.startsWith(IDF)) {
				myMap.put(chiave, dati.get(chiave));
			}
		}
		
		/*CODICE LETTERA */
		if( !myMap.containsKey("IDF01201"))
		{
			myMap.put("IDF01201", "");
		}
		
		return myMap;
	}	

	/**
	 * Print path for stampa(File, Map): the position is calculated, then rendered with the fixed
	 * PdfIsa template. The caller's map is modified in place.
	 */
	private byte[] creaPdf(Map<String, Object> dati) throws ServiceException {
		try {
			/*SALVO DATI PREVIA PRIMA IN UNA MAPPA PER TUTTE LE CHIAVI IDF*/
			Map<String, Object> myMap = salvataggioDatiPrecalcolati(dati);
			
			/* CHIAMATA MOTORE DI CALCOLO */
			EsitoPosizioneBean esitoPosizioneBean = PosizioneHelper.calcoloPosizione(dati);
			EsitoOutputBean esito = esitoPosizioneBean.getEsito();
			// Putting the snapshot back after calcoloPosizione means IDF values held before the
			// calculation win over any left under the same keys, and IDF01201 is present for
			// printing.
			dati.putAll(myMap); // aggiornare la mappa
			
			Contesto contesto = new Contesto(TipoApplicazioneChiamante.ISA,NomeClasseEstrattore.ESTRATTORE_VALORE);
		    StampaModelloSvc stampaSvc = new StampaModelloSvc( contesto );
		    
		    Map<String, Object> datiDalFrontEnd = dati; /*La mappa dei campi dati lato frontend*/
		    OutputStream os = new ByteArrayOutputStream(); 
		    
		   
		    Map<String, String> mapCampiDaStampare = Utility.convertiMap(dati);
		    // Runs before the position key is built, so the key is read from the map after
		    // code-to-name replacement.
		    convertiCodiciCatastali(mapCampiDaStampare);
		    
		    ChiavePosizioneBuilder chiavePosizioneBuilder=new ChiavePosizioneBuilder();
		    ChiavePosizione chiavePosizione = chiavePosizioneBuilder.getChiavePosizione( mapCampiDaStampare );
		    
		    /*CONVERSIONE CAMPI DA CABLATURA A METADATO*/
		    gestioneCablatureSuValoriMappa(mapCampiDaStampare, chiavePosizione);
		    /*FINE CONVERSIONE CAMPI DA CABLATURA A METADATO*/
		    
		    PdfIsa isa=new PdfIsa();
		    
			IDatiStampa datiStampa = new DatiInStampaLocal(chiavePosizione, contesto);	// costruttore con contesto
		    
			List<String> listaDiagnostici = esitoPosizioneBean.getDiagnostici();
			// Any diagnostic from the calculation leaves the print without an outcome bean; only a
			// null or empty list lets the calculated outcome through.
			if(listaDiagnostici != null && listaDiagnostici.size() != 0) {
				datiStampa.setEsitoOutputBean(null);
			}
			else {
				datiStampa.setEsitoOutputBean(esito);
			}
			
			
		    ScatolaCinese scatola = stampaSvc.getPdf( os,  chiavePosizione,  mapCampiDaStampare,  (IPdfDaStampare) isa,  datiStampa);
		    
		    scatola.getMyDocument().close();
		    
		    return ((ByteArrayOutputStream)os).toByteArray();
		} catch (StampaStudioCompletoException s) {
			logger.log(Level.SEVERE, "Errore nella generazione del PDF", s);
			throw new ServiceException("Errore nella generazione del PDF", s);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Errore nella generazione del PDF", e);
			throw new ServiceException("Errore nella generazione del PDF", e);
		}
	}

	/**
	 * For callers that already hold the outcome: no calculation and no IDF snapshot; the given
	 * template and outcome bean go straight to the print engine after the same string, cadastral
	 * and region steps.
	 */
	public byte[] creaPdf(IPdfDaStampare pdfTemplate, Map<String, Object> dati, EsitoOutputBean esitoOutputBean) throws ServiceException {
		try {
			Contesto contesto = new Contesto(TipoApplicazioneChiamante.ISA,NomeClasseEstrattore.ESTRATTORE_VALORE);
		    StampaModelloSvc stampaSvc = new StampaModelloSvc( contesto );
		    
		    Map<String, Object> datiDalFrontEnd = dati; /*La mappa dei campi dati lato frontend*/
		    OutputStream os = new ByteArrayOutputStream(); 
		    
		   
		    Map<String, String> mapCampiDaStampare = Utility.convertiMap(dati);
		    convertiCodiciCatastali(mapCampiDaStampare);
		    
		    ChiavePosizioneBuilder chiavePosizioneBuilder=new ChiavePosizioneBuilder();
		    ChiavePosizione chiavePosizione = chiavePosizioneBuilder.getChiavePosizione( mapCampiDaStampare );
		    
		    /*CONVERSIONE CAMPI DA CABLATURA A METADATO*/
		    gestioneCablatureSuValoriMappa(mapCampiDaStampare, chiavePosizione);
		    /*FINE CONVERSIONE CAMPI DA CABLATURA A METADATO*/
		    
			IDatiStampa datiStampa = new DatiInStampaLocal(chiavePosizione, contesto);
			datiStampa.setEsitoOutputBean(esitoOutputBean);
		    ScatolaCinese scatola = stampaSvc.getPdf( os,  chiavePosizione,  mapCampiDaStampare,  pdfTemplate,  datiStampa);
		    
		    scatola.getMyDocument().close();
		    
		    return ((ByteArrayOutputStream)os).toByteArray();
		} catch (StampaStudioCompletoException s) {
			logger.log(Level.SEVERE, "Errore nella generazione del PDF", s);
			throw new ServiceException("Errore nella generazione del PDF", s);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Errore nella generazione del PDF", e);
			throw new ServiceException("Errore nella generazione del PDF", e);
		}
	}

	
	/**
	 * Replaces a province code with its name in the province field paired with a municipality
	 * field. Keys starting with Y pair with FronProv; others use getChiaveProvincia.
	 * Three-character values are looked up as they are, and shorter numeric ones are zero-padded,
	 * e.g. "7" becomes "007" and "42" becomes "042". A non-numeric short value leaves the map
	 * unchanged, and the field is only rewritten when a province is found.
	 */
	private void convertiCodiceProvincia(Map<String, String> map, String chiaveComune) throws InitServiceException, UnsupportedDaoException {
		String keyProvincia = chiaveComune.startsWith("Y") ? "FronProv" : getChiaveProvincia(chiaveComune); 
		if (map.containsKey(keyProvincia)) {
			Object o = map.get(keyProvincia);
			if(o instanceof String) {
				String tmp = "";
				String s = (String) o;
				if(s.length() == 3) {
					tmp = s;
				}
				else if(s.length() < 3) {
					int intValue;
					try {
						intValue = Integer.parseInt(s);
					}
					catch(NumberFormatException e) {
						return;
					}
					if(intValue <= 9) {
						tmp = "00".concat(s);
					}
					else if(intValue <= 99) {
						tmp = "0".concat(s);
					}
				}
				ProvincieService service = (ProvincieService)ServiceFactory.getServiceManaged(ProvincieService.class);
				ProvincieBean provinc = service.findByCodiceFull(tmp);
				if (provinc != null) {
					map.put(keyProvincia, provinc.getNome());
				}
			}
		}
	}
	
	/**
	 * Adds one to the three-digit number at positions 3 to 5 and zero-pads it back. Example:
	 * C0103301 splits into C01, 033 and 01, and 33+1=34 gives C0103401. A key shorter than six
	 * characters, or one with a non-numeric middle, returns an empty string.
	 */
	private String getChiaveProvincia(String chiaveComune) {
		StringBuilder sb = new StringBuilder();
		try {
			String a = chiaveComune.substring(0,3);
			String b = chiaveComune.substring(3,6);
			String c = chiaveComune.substring(6);
			String tmp = "";
			int bComune = Integer.parseInt(b);
			int bInt = bComune +1;
			if(bInt <= 9) {
				tmp = "00".concat(Integer.toString(bInt));
			}
			else if(bInt >= 10 && bInt <= 99) {
				tmp = "0".concat(Integer.toString(bInt));
			}
			else {
				tmp = Integer.toString(bInt);
			}
			sb.append(a).append(tmp).append(c);
		}
		catch(Exception e) {
			return "";
		}
		return sb.toString();
	}
	
	
	/**
	 * Treats every four-character value as a cadastral code. When ComuniService finds it, the
	 * value becomes the municipality name and the paired province field is converted too; other
	 * lengths or unmatched codes stay as they are.
	 */
	private void convertiCodiciCatastali(Map<String, String> map) throws InitServiceException, UnsupportedDaoException {
		for (String key : map.keySet()) {
			Object o  = map.get(key);
			if(o instanceof String) {
				String s = (String) o;
				if (s.length() == 4) {
					ComuniService service = (ComuniService)ServiceFactory.getServiceManaged(ComuniService.class);
					ComuniBean com = service.findByCodCatastale(s);
					if (com != null) {
						map.put(key, com.getNome());
						/* PROVINCIA */
						convertiCodiceProvincia(map, key);
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Returns "KO" only when the file write fails; a build failure arrives as creaPdf's
	 * ServiceException wrapped once more.
	 */
	@Override
	public String stampa( File pdfFile, Map dati) throws ServiceException {
		logger.config("Stampa posizione");				
		String out = "OK";
		try {
			byte[] pdf = creaPdf(dati);
			boolean esitoSalvataggioFile = salvaFilePdf(pdf, pdfFile);
			if(!esitoSalvataggioFile) {
				out = "KO";
			}
			return out;
		} catch (Exception e) {
			throw new ServiceException("Errore in stampa PDF", e);
		}
	}	
	
	public String stampa(IPdfDaStampare tipoStampaRichiesta, File pdfFileOut, Map<String, Object> dati, EsitoOutputBean esitoOutputBean) throws ServiceException {
		logger.config("Stampa posizione con esito passato");				
		String out = "OK";
		try {
			byte[] pdf = creaPdf(tipoStampaRichiesta, dati, esitoOutputBean);
			boolean esitoSalvataggioFile = salvaFilePdf(pdf, pdfFileOut);
			if(!esitoSalvataggioFile) {
				out = "KO";
			}
			return out;
		} catch (Exception e) {
			throw new ServiceException("Errore in stampa PDF", e);
		}
	}	
	
	
	/**
	 * Only year 2019 has conversions: for AG50U and AG69U field C0103301 goes from region code to
	 * region name, and for AG81U field E0100101 does; other years and models leave the map
	 * unchanged.
	 */
	private void gestioneCablatureSuValoriMappa(Map<String, String> mapCampiDaStampare, ChiavePosizione chiavePosizione) throws UnsupportedDaoException, InitServiceException {
		String codiceIsa = chiavePosizione.getCodiceModello();
		String anno = chiavePosizione.getAnno();
		String codCampo = "";
		if(anno.equals("2019")) {
			if(codiceIsa.equals("AG50U") || codiceIsa.equals("AG69U")) {
				codCampo = "C0103301";
				convertiCodiceRegione(mapCampiDaStampare, codCampo);
			}
			else if(codiceIsa.equals("AG81U")) {
				codCampo = "E0100101";
				convertiCodiceRegione(mapCampiDaStampare, codCampo);
			}
		}	
	}
	
	/**
	 * A missing, null or empty field is left alone; otherwise its value is replaced by what
	 * RegioniSvc returns for that code.
	 */
	private void convertiCodiceRegione(Map<String, String> mapCampiDaStampare, String codCampo) {
		RegioniSvc regioniSvc = new RegioniSvc();
		String value = mapCampiDaStampare.containsKey(codCampo) ? mapCampiDaStampare.get(codCampo) : "";
		if(value != null && !value.equals("")) {
			String valueNew = regioniSvc.getNomeRegioneDaCodice(value);
			mapCampiDaStampare.put(codCampo, valueNew);
		}
	}

	/**
	 * The "OK"/"KO" outcome of the File variant is not passed on, since this method returns
	 * nothing.
	 */
	@Override
	public void stampa(String pathFile, Map posizione) throws ServiceException {
		File pdfFile = new File(pathFile);
		stampa(pdfFile, posizione);
	}
}
