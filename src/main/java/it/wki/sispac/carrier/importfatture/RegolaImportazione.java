/*
 * Holds one import rule as mutable fields behind paired getters and setters: Colonna and its
 * heading, TagXML with bCiclico and its start tag, sheet names, header presence and row count, and
 * the Split, InversioneSegno and FatturaSuPiuRighe flags. No setter validates or cross-checks its
 * input, so consistency between related fields is left to whoever fills the rule.
 */
package it.wki.sispac.carrier.importfatture;

public class RegolaImportazione {

	private int					Colonna;
	private String				TitoloColonna;
	private String				TagXML;
	private boolean				bCiclico = false;
	private String				TagXMLInizioCiclicita;
	private String				NomeFoglio;
	private boolean				bPresenzaIntestazioneFoglio;
	private boolean 			bSplitCodiceDescrizioneContoBilancio;
	private boolean 			bInversioneSegnoDareAvere;
	private int					NumeroRigheIntestazioneFoglio;
	private boolean				bFatturaSuPiuRighe = false;
	private String				TipoFatture;
	private String				NomeFoglioFatture;
	private String 				PrimoUltimoRigo;
	private String				NomeFoglioClienti;
	private String				CampoJobDiStampaBpoint; 

	/**
	 * Sets defaults so a fresh rule has a sheet header of one row, empty non-null strings for the
	 * three sheet names and CampoJobDiStampaBpoint, and -99 in Colonna until setColonna runs.
	 * TitoloColonna, TagXML and TagXMLInizioCiclicita are left null.
	 */
	public RegolaImportazione() {

		bPresenzaIntestazioneFoglio = true;
		bSplitCodiceDescrizioneContoBilancio = false;
		bInversioneSegnoDareAvere = false;
		CampoJobDiStampaBpoint = "";
		Colonna = -99;
		NomeFoglio = "";
		NomeFoglioClienti = "";
		NomeFoglioFatture = "";
		NumeroRigheIntestazioneFoglio = 1;
		// PrimoUltimoRigo starts as the text "non valorizzato" rather than null or empty, so a
		// check for an unset value must compare against that string.
		PrimoUltimoRigo = "non valorizzato";
		TipoFatture = "vendite";

	}

	public void setColonna( int col ){

		Colonna = col;
	}

	public int getColonna(){

		return Colonna;
	}

	/**
	 * Stores into TitoloColonna, so the accessor pair and the field go by different names.
	 */
	public void setIntestazioneColonna( String intestazione ){

		TitoloColonna = intestazione;
	}

	public String getIntestazioneColonna(){

		return TitoloColonna;
	}

	public void setTipoFatture( String tipo ) {

		TipoFatture = tipo;
	}

	public String getTipoFatture() {

		return TipoFatture;
	}

	public void setNomeFoglioFatture( String foglio ) {

		NomeFoglioFatture = foglio;
	}

	public String getNomeFoglioFatture() {

		return NomeFoglioFatture;
	}

	public void setNomeFoglioClienti( String foglio ) {

		NomeFoglioClienti = foglio;
	}

	public String getNomeFoglioClienti() {

		return NomeFoglioClienti;
	}
	
	public void setCampoJobDiStampaBpoint( String campo ) {

		CampoJobDiStampaBpoint = campo;
	}

	public String getCampoJobDiStampaBpoint() {

		return CampoJobDiStampaBpoint;
	}

	public void setTagXml( String tag ) {
		
		TagXML = tag;
	}

	public String getTagXml() {

		return TagXML;
	}
	
	public void setCiclico( boolean ciclico ) {
		
		bCiclico = ciclico;
	}

	public boolean getCiclico() {

		return bCiclico;
	}

	/**
	 * Writes TagXMLInizioCiclicita, which is read back through getTagXmlInizioCiclo.
	 */
	public void setTagXmlInizioCiclo( String tag ) {
		
		TagXMLInizioCiclicita = tag;
	}

	public String getTagXmlInizioCiclo() {

		return TagXMLInizioCiclicita;
	}
	
	public void setPresenzaIntestazioneFoglio( boolean presenza ) {
		
		bPresenzaIntestazioneFoglio = presenza;
	}

	public boolean getPresenzaIntestazioneFoglio() {

		return bPresenzaIntestazioneFoglio;
	}
	
	public void setSplitCodiceDescrizioneContoBilancio( boolean presenza ) {

		bSplitCodiceDescrizioneContoBilancio = presenza;
	}

	public boolean getSplitCodiceDescrizioneContoBilancio() {

		return bSplitCodiceDescrizioneContoBilancio;
	}
	
	public void setInversioneSegnoDareAvere( boolean presenza ) {

		bInversioneSegnoDareAvere = presenza;
	}

	/**
	 * Callers must use this exact spelling with lower-case "dare", which differs from the setter's
	 * name.
	 */
	public boolean getInversioneSegnodareAvere() {

		return bInversioneSegnoDareAvere;
	}
	
	/**
	 * No range check is made, so zero or negative counts are stored as given.
	 */
	public void setNumeroRigheIntestazioneFoglio( int presenza ) {

		NumeroRigheIntestazioneFoglio = presenza;
	}

	public int getNumeroRigheIntestazioneFoglio() {

		return NumeroRigheIntestazioneFoglio;
	}
	
	public void setFatturaSuPiuRighe( boolean presenza ) {
		
		bFatturaSuPiuRighe = presenza;
	}

	public boolean getFatturaSuPiuRighe() {

		return bFatturaSuPiuRighe;
	}

	public void setPrimoUltimoRigo( String rigo ) {
		
		PrimoUltimoRigo = rigo;
	}

	public String getPrimoUltimoRigo() {

		return PrimoUltimoRigo;
	}

	public void setNomeFoglio( String foglio ) {
		
		NomeFoglio = foglio;
	}

	public String getNomeFoglio() {

		return NomeFoglio;
	}

}
