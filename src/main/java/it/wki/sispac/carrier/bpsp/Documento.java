/*
 * Holds the fields of one document read from its .ind file. Flat values are bound to DOC. codes.
 * Fields marked IndObject hold nested records, such as the Anagrafica with its ANA. codes. Callers
 * read through getters. Three setters let mese, lulQualificaDipendente and sottomodello be changed
 * after loading. getReceiptDescription then picks the text shown on a receipt, so replacing
 * sottomodello changes its fallback.
 */
package it.wki.sispac.carrier.bpsp;

import java.util.Date;

/**
 * Documento da archiviare o pubblicare, letto dal suo file .ind (IndParser): una riga
 * "codice TAB valore" per campo; i codici sono quelli delle annotazioni IndField.
 */
public class Documento {

	@IndField(code = "DOC.numero")
	private String numero;
	@IndField(code = "DOC.data")
	private Date data;
	/**
	 * A primitive int, so a document whose anno is never set reads as 0, not null; the same holds
	 * for allegatoAnno, infoCertAnnoProt, lulMeseCompetenza and the four lul page numbers.
	 */
	@IndField(code = "DOC.anno")
	private int anno;
	@IndField(code = "DOC.mese")
	private String mese;
	@IndField(code = "DOC.descrizione")
	private String descrizione;
	@IndField(code = "DOC.argomento")
	private String argomento;
	@IndField(code = "DOC.importoFattura")
	private String importoFattura;
	@IndField(code = "DOC.idCodOrigAe")
	private String idCodOrigAe;
	@IndField(code = "DOC.dataInValAe")
	private Date dataInValAe;
	@IndField(code = "DOC.dataFinValAe")
	private Date dataFinValAe;
	@IndField(code = "DOC.GUIDRoot")
	private String GUIDRoot;
	@IndField(code = "DOC.GUIDRootBP")
	private String GUIDRootBP;
	@IndField(code = "DOC.GUIDChild")
	private String GUIDChild;
	@IndField(code = "DOC.GUIDChildBP")
	private String GUIDChildBP;
	@IndField(code = "DOC.GUIDLnkRoot")
	private String GUIDLnkRoot;
	@IndField(code = "DOC.allegatoId")
	private String allegatoId;
	@IndField(code = "DOC.allegatoData")
	private Date allegatoData;
	@IndField(code = "DOC.allegatoAnno")
	private int allegatoAnno;
	@IndField(code = "DOC.allegatoArgomento")
	private String allegatoArgomento;
	@IndField(code = "DOC.allegatoDescrizione")
	private String allegatoDescrizione;
	@IndField(code = "DOC.allegatoGruppo")
	private String allegatoGruppo;
	@IndField(code = "DOC.allegatoDescrizioneGruppo")
	private String allegatoDescrizioneGruppo;
	@IndField(code = "DOC.allegatoModello")
	private String allegatoModello;
	@IndField(code = "DOC.allegatoDescrizioneModello")
	private String allegatoDescrizioneModello;
	@IndField(code = "DOC.allegatoSottomodello")
	private String allegatoSottomodello;
	@IndField(code = "DOC.allegatoDescrizioneSottomodello")
	private String allegatoDescrizioneSottomodello;
	@IndField(code = "DOC.infoCertNumProt")
	private String infoCertNumProt;
	@IndField(code = "DOC.infoCertAnnoProt")
	private int infoCertAnnoProt;
	@IndField(code = "DOC.infoCertDataProt")
	private Date infoCertDataProt;
	@IndField(code = "DOC.infoCertDataScadenza")
	private Date infoCertDataScadenza;
	@IndField(code = "DOC.infoCertDescrizioneInvio")
	private String infoCertDescrizioneInvio;
	/**
	 * Primitive booleans such as this one, lulAnnullato and infoCert default to false when never
	 * set.
	 */
	@IndField(code = "DOC.infoCertFirma")
	private boolean infoCertFirma;
	@IndField(code = "DOC.lulMeseCompetenza")
	private int lulMeseCompetenza;
	@IndField(code = "DOC.lulTipoMensilita")
	private String lulTipoMensilita;
	@IndField(code = "DOC.lulQualificaDipendente")
	private String lulQualificaDipendente;
	@IndField(code = "DOC.lulPaginaIniziale")
	private int lulPaginaIniziale;
	/**
	 * Page bounds are plain ints with no check here that the final page is not below the initial
	 * one.
	 */
	@IndField(code = "DOC.lulPaginaFinale")
	private int lulPaginaFinale;
	@IndField(code = "DOC.lulPaginaInizialeSost")
	private int lulPaginaInizialeSost;
	@IndField(code = "DOC.lulPaginaFinaleSost")
	private int lulPaginaFinaleSost;
	@IndField(code = "DOC.lulAnnullato")
	private boolean lulAnnullato;
	@IndField(code = "DOC.infoCert")
	private boolean infoCert;
	/**
	 * Unlike the IndField members, each IndObject field is a whole nested object whose own
	 * annotated fields carry their own prefix. It is null when no object has been attached.
	 */
	@IndObject
	private SottoModello sottomodello;
	@IndObject
	private Anagrafica anagrafica;
	@IndObject
	private Titolare titolare;
	@IndObject
	private Sostituto sostituto;
	@IndObject
	private Soggetto soggetto;
	@IndObject
	private AziendaPaghe aziendaPaghe;

	public String getNumero() {
		return numero;
	}

	public Date getData() {
		return data;
	}

	public int getAnno() {
		return anno;
	}

	public String getMese() {
		return mese;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getArgomento() {
		return argomento;
	}

	public String getImportoFattura() {
		return importoFattura;
	}

	public String getIdCodOrigAe() {
		return idCodOrigAe;
	}

	public Date getDataInValAe() {
		return dataInValAe;
	}

	public Date getDataFinValAe() {
		return dataFinValAe;
	}

	public String getGUIDRoot() {
		return GUIDRoot;
	}

	public String getGUIDRootBP() {
		return GUIDRootBP;
	}

	public String getGUIDChild() {
		return GUIDChild;
	}

	public String getGUIDChildBP() {
		return GUIDChildBP;
	}

	public String getGUIDLnkRoot() {
		return GUIDLnkRoot;
	}

	public String getAllegatoId() {
		return allegatoId;
	}

	public Date getAllegatoData() {
		return allegatoData;
	}

	public int getAllegatoAnno() {
		return allegatoAnno;
	}

	public String getAllegatoArgomento() {
		return allegatoArgomento;
	}

	public String getAllegatoDescrizione() {
		return allegatoDescrizione;
	}

	public String getAllegatoGruppo() {
		return allegatoGruppo;
	}

	public String getAllegatoDescrizioneGruppo() {
		return allegatoDescrizioneGruppo;
	}

	public String getAllegatoModello() {
		return allegatoModello;
	}

	public String getAllegatoDescrizioneModello() {
		return allegatoDescrizioneModello;
	}

	public String getAllegatoSottomodello() {
		return allegatoSottomodello;
	}

	public String getAllegatoDescrizioneSottomodello() {
		return allegatoDescrizioneSottomodello;
	}

	public String getInfoCertNumProt() {
		return infoCertNumProt;
	}

	public int getInfoCertAnnoProt() {
		return infoCertAnnoProt;
	}

	public Date getInfoCertDataProt() {
		return infoCertDataProt;
	}

	public Date getInfoCertDataScadenza() {
		return infoCertDataScadenza;
	}

	public String getInfoCertDescrizioneInvio() {
		return infoCertDescrizioneInvio;
	}

	public boolean getInfoCertFirma() {
		return infoCertFirma;
	}

	public int getLulMeseCompetenza() {
		return lulMeseCompetenza;
	}

	public String getLulTipoMensilita() {
		return lulTipoMensilita;
	}

	public String getLulQualificaDipendente() {
		return lulQualificaDipendente;
	}

	public int getLulPaginaIniziale() {
		return lulPaginaIniziale;
	}

	public int getLulPaginaFinale() {
		return lulPaginaFinale;
	}

	public int getLulPaginaInizialeSost() {
		return lulPaginaInizialeSost;
	}

	public int getLulPaginaFinaleSost() {
		return lulPaginaFinaleSost;
	}

	public boolean getLulAnnullato() {
		return lulAnnullato;
	}

	public boolean isInfoCert() {
		return infoCert;
	}

	public SottoModello getSottomodello() {
		return sottomodello;
	}

	public Anagrafica getAnagrafica() {
		return anagrafica;
	}

	public Titolare getTitolare() {
		return titolare;
	}

	public Sostituto getSostituto() {
		return sostituto;
	}

	public Soggetto getSoggetto() {
		return soggetto;
	}

	public AziendaPaghe getAziendaPaghe() {
		return aziendaPaghe;
	}

	/**
	 * Overwrites the mese read from the file; nothing here validates the new value.
	 */
	public void setMese(String mese) {
		this.mese = mese;
	}

	/**
	 * Lets callers replace the qualification copied from the document with another, for example
	 * one taken from the employee record.
	 */
	public void setLulQualificaDipendente(String lulQualificaDipendente) {
		this.lulQualificaDipendente = lulQualificaDipendente;
	}

	/**
	 * Changing the sottomodello also changes the fallback text that getReceiptDescription returns.
	 */
	public void setSottomodello(SottoModello sottomodello) {
		this.sottomodello = sottomodello;
	}

	/**
	 * Descrizione del documento nella ricevuta: la sua descrizione, altrimenti quella del
	 * sottomodello, altrimenti l'id del sottomodello.
	 */
	public String getReceiptDescription() {
		// A description made only of spaces counts as missing, because of the trim check; the
		// untrimmed text is returned when it is used.
		if (descrizione != null && !descrizione.trim().isEmpty()) {
			return descrizione;
		}
		// All three checks are needed: a null sottomodello, a null description and a blank
		// description each fall through to the id. For example, descrizione "  " with a
		// sottomodello whose description is null and whose id is "X1" returns "X1".
		if (sottomodello != null && sottomodello.getDescrizione() != null && !sottomodello.getDescrizione().trim().isEmpty()) {
			return sottomodello.getDescrizione();
		}
		// Returns null only when there is no sottomodello; otherwise it returns the sottomodello
		// id as is, even if that id is null or blank.
		return sottomodello == null ? null : sottomodello.getId();
	}
}
