package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/* Certificazione Tributaria
  Codice fiscale
  Codice fiscale dell'altro soggetto
  Firma

Il primo codice fiscale e' obbligatorio, deve esistere il quadro RF e almeno un campo del visto.
La firma mancante genera un warning e i due codici fiscali non devono coincidere.
Per i fornitori banche e poste la sezione non e' ammessa.
*/
public class CertificazioneTributaria extends Sezione {
	
	private String CF;
	private String CF_altro;
	private String firma;
	private int primoCampoVisto;
	private int ultimoCampoVisto;
	private boolean banchePoste = false;
	
	public CertificazioneTributaria(ContenutoDocumento doc,String quadro, String CF, String CF_altro, String firma, 
			                        int primoCampoVisto, int ultimoCampoVisto,int tipoFornitore){
		super(doc,quadro);
		this.CF=CF;
		this.CF_altro = CF_altro;
		this.firma = firma;
		this.primoCampoVisto = primoCampoVisto;
		this.ultimoCampoVisto = ultimoCampoVisto;
		// With both fiscal codes and the signature empty, the section is not added at all.
		if (S(CF).length()==0 && S(CF_altro).length()==0 && L(firma)==0) isAggiungibile=false;
		if (tipoFornitore==7 || tipoFornitore==8) {
			banchePoste = true;
		}

	}

	@Override
	protected void liquidaComponente(){
		// Bank and post office suppliers may not fill this section: a single error is raised and
		// no other check runs.
		if (banchePoste){
			DIA(16,"1398","XXB","");
			return;
		}
		String codice = CF;
		if (S(codice).length()==0){
			DIA(16,"1014",restituisciCodiceCampo("XX"+codice),"");	
		}
		if (!doc.dich.esisteQuadro("RF")){
			DIA(16,"1366",restituisciCodiceCampo("XX"+codice),"");	
		}
		if (!Util.esisteAlmenoUnCampo(doc.recB,primoCampoVisto,ultimoCampoVisto)){
			DIA(16,"1369",restituisciCodiceCampo("XX"+codice),"");	
		}
		codice = firma;
		if (L(codice)==0){
			// A missing signature is only a warning, unlike the blocking checks above.
			DIA(Costanti.WARNING_CONTROLLI,"1016",restituisciCodiceCampo("XX"+codice),"");	
		}
		codice = CF_altro;
		// The two codes are compared only when both are present, so one empty code never counts as
		// a match.
		if (S(CF).length()!=0 && S(CF_altro).length()!=0 && S(CF).equals(S(CF_altro))) {
			DIA(4,"1351",restituisciCodiceCampo("XX"+codice),"");
		}

	}
	
}
