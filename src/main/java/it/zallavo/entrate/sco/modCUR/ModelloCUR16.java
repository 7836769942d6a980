package it.zallavo.entrate.sco.modCUR;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.Vincoli;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modCUR2016.CongruenzaCU;
import it.zallavo.entrate.sco.modCUR2016.ConstantCUR16;
import it.zallavo.entrate.sco.modCUR2016.FrontespizioCUR;
import it.zallavo.entrate.sco.modCUR2016.ModelloCUR;
import it.zallavo.entrate.sco.modCUR2016.QuadroAU;
import it.zallavo.entrate.sco.modCUR2016.QuadroCT;
import it.zallavo.entrate.sco.modCUR2016.QuadroDA;
import it.zallavo.entrate.sco.modCUR2016.QuadroDB;
import it.zallavo.entrate.sco.modCUR2016.QuadroDC;
import it.zallavo.entrate.sco.modCUR2016.QuadroDF;
import it.zallavo.entrate.sco.modCUR2016.QuadroDN;
import it.zallavo.entrate.sco.modCUR2016.QuadroTT;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

public class ModelloCUR16 extends ModelloLiquidazione implements Assistenza,ConstantCUR16{
	protected static final int CODGRAV = 16;
	protected static int CODWARNING = 4;
	protected boolean assistenza = false;
	protected boolean soloRc = false;
	protected boolean controlli = false;
	public boolean flagModSer = false;
	private final int CTR_B_INDEX = 0;
	private final int CTR_C_INDEX = 1;
	private final int CTR_D_INDEX = 2;
	private final int CTR_G_INDEX = 3;
	private final int CTR_H_INDEX = 4;
	
	
	/** Liquida il tBloccoRecordA.
	 */
	public int liquidaTRecA()
	{
		int rc = 0;
		final int CODGRAV24 = 24;
		String cfRecA = (d.getInf().currentSystem == 2) ? AS(5) : "AAAAAAAAAAAAAAAA";

		return rc;
	}
	
	
	public boolean isDatiIncoerentiBanchePoste()	{
		return false;
	}
	
	/**
	 * Liquida in assistenza il quadro indicato: AN, quadri della certificazione unica o CT
	 */
	public void liquidaAssistenza(String quadro, String modulo) {
		// Any quadro name not listed here is ignored.
		if(quadro.equals("AN")) liquidaTRecB(null);
		else if(quadro.equals("DA")||quadro.equals("DB")||quadro.equals("DC")||quadro.equals("DF")||quadro.equals("DN")||quadro.equals("AU")) liquidaCertUnica(quadro);
		else if(quadro.equals("CT")) liquidaCT();
	}

	public int liquida(){
		return 0;
	}

	public void resetSezioneIntermediario(RecordParser recB,String []datiIntermediario){
		// Only element 1 of datiIntermediario is used, and it goes to position 27. Positions 28 to
		// 30 are reset to "0", "0" and "".
		recB.impostaValore(datiIntermediario[1], 27);
		recB.impostaValore("0", 28);
		recB.impostaValore("0", 29);
		recB.impostaValore("", 30);
	}

	/**
	 * Effettua il controllo di congruenza tra codice fiscale, cognome e nome.
	 * Anno, mese, giorno e sesso sono ricavati dal codice fiscale stesso.
	 *
	 * @param codCF		  codice fiscale
	 * @param codCognome  cognome
	 * @param codNome	  nome
	 * @return	       codice di ritorno del controllo sul codice fiscale
	 */
	public static int verificaCongruenzaCFCognNome(String codCF, String codCognome, String codNome)
	{
		// Every input is trimmed before the check, so leading or trailing spaces do not affect the
		// result. A null argument throws here.
		String codiceFiscale = codCF.trim();
		String cognome = codCognome.trim();
		String nome = codNome.trim();
		String anno = CF.getAnno(codiceFiscale);
		int mese = CF.getMeseInt(codiceFiscale);
		int giorno = CF.getGiornoInt(codiceFiscale);
		String sesso = CF.getSesso(codiceFiscale);

		CF codfisc = new CF(codiceFiscale,cognome,nome,anno,mese,giorno,sesso);
		return codfisc.getCfCodiceRitorno();
	}
	
	
	/** Liquida il tBloccoRecordB.
	 */
	public int liquidaTRecB(int ctrCertOp[]) {
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		ModelloCUR newmodello = inizializeModello(doc);
		if(newmodello == null)
			return 0;		

		int tipo_fornitore = (soloRc || assistenza)?1:AI(4);
		String cf_fornitore = (soloRc || assistenza)?codFiscDichiarante:AS(5);
		CongruenzaCU res = new CongruenzaCU(d,doc,ctrCertOp);
		res.liquida();
		// A BLOCCANTE_NO_BP result from the consistency check stops the run here, before the front
		// page is built.
		if(d.restituisciRC() == d.getInf().BLOCCANTE_NO_BP)
			return d.getInf().BLOCCANTE_NO_BP;
		Frontespizio frontespizio = new Frontespizio(d,doc,"AN");
		newmodello.aggiungi(frontespizio);
		Sezione anagraficaSostituto = new FrontespizioCUR(d,doc,"AN",tipo_fornitore,cf_fornitore,ctrCertOp);
		frontespizio.aggiungi(anagraficaSostituto);
		newmodello.liquida();
		return d.restituisciRC();
	}


	public int liquidaCertUnica() {
		// An empty quadro name is passed on to every quadro built in liquidaCertUnica(String).
		return liquidaCertUnica("");
	}
	
	public int liquidaCertUnica(String quadroDaLiquidare) {
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		ModelloCUR newmodello = inizializeModello(doc);
		if(newmodello == null) {
			return 0;
		}
		Quadro q;
		q = new QuadroDA(d,doc,quadroDaLiquidare);
		newmodello.aggiungi(q);
		q = new QuadroDB(d,doc,quadroDaLiquidare);
		newmodello.aggiungi(q);
		q = new QuadroDC(d,doc,quadroDaLiquidare);
		newmodello.aggiungi(q);
		q = new QuadroDF(d,doc,quadroDaLiquidare);
		newmodello.aggiungi(q);
		q = new QuadroDN(d,doc,quadroDaLiquidare);
		newmodello.aggiungi(q);
		q = new QuadroAU(d,doc,quadroDaLiquidare);
		newmodello.aggiungi(q);
		newmodello.liquida();
		return d.restituisciRC();
	}
		
	public int liquidaCT() {
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		ModelloCUR newmodello = inizializeModello(doc);
		if(newmodello == null) {
			return 0;
		}
		Quadro q = new QuadroCT(d,doc,"CT");
		newmodello.aggiungi(q);
		newmodello.liquida();
		return d.restituisciRC();
	}

	public int liquidaTRecBAssistenza() {
		return 0;
	}



	/** Azzera record B e controlla la fissa b.
	 */
	@Override
	public int controllaFissaBAssistenza() throws FileNotFoundException, IOException {
		// Record B is cleared first so the fixed-part check does not see values left over from an
		// earlier record.
		azzeraTRecB();
		return super.controllaFissaBAssistenza();
	}


	protected String getVersione() {
		return "1.1.0";
	}

	private ModelloCUR inizializeModello(ContenutoDocumento doc) {
		// currentSystem 0 or 3 means assistance and 6 means return-code-only mode. In these modes
		// the supplier is the declarant, with supplier type 1, instead of the values read from
		// record A.
		assistenza = d.getInf().currentSystem == 0 || d.getInf().currentSystem == 3;
		soloRc = d.getInf().currentSystem == 6;
		codFiscDichiarante = BS(2);
		ModelloCUR newmodello;
		if(soloRc || assistenza) {
			codFiscFornitore = codFiscDichiarante;
			newmodello = new ModelloCUR(d,doc,1,codFiscDichiarante);

		} else {
			newmodello = new ModelloCUR(d,doc,AI(4),AS(5));
		}
		return newmodello;
	}

	/** Liquida il riepilogo TT.
	 * Conta certificazioni, quadri DB, CT, sostitutive e annullate, esegue i controlli
	 * di congruenza e scrive i totali nel quadro TT e nel record B.
	 */
	public void liquidaRiepilogo(HashMap<String, Dichiarazione> certificazioni){
		int contatoreCertificazioni = 0;
		int contatoreAnnullate = 0;
		int contatoreSostitutive = 0;
		int contatoreQuadroDB = 0;
		int  contatoreCT = 0;
		
		// The TT entry holds the totals. It is skipped in the loop and only written to at the end.
		Dichiarazione  dicTT = certificazioni.get("TT"); 
		Quadro q = null;
		Set<String> keys = certificazioni.keySet();
		for(String key: keys){
			if(key.equals("TT")) continue;
			Dichiarazione dichiarazione = certificazioni.get(key);
			// The CT entry is counted only when it contains quadro CT. It never adds to the
			// certificate, DB, substitute or cancelled counts.
			if(key.equals("CT")){
				if(dichiarazione.esisteQuadro("CT")){
				  contatoreCT++;
				}
				continue;
			}else{
				if(dichiarazione.esisteQuadro("DA")){
					contatoreCertificazioni++;
				}
				
				if(dichiarazione.esisteQuadro("DB")){
					contatoreQuadroDB++;
				}
				
				// In DA99900500000001, "S" marks a substitute certificate and "A" a cancelled one.
				// Any other value counts as neither.
				String val = dichiarazione.prendiValoreCampo("DA99900500000001");
				if(val.equals("S"))
				    contatoreSostitutive++;
				else if(val.equals("A"))
				    contatoreAnnullate++;
				ContenutoDocumento doc = new ContenutoDocumento(recordB,dichiarazione); 
				inserisciDatiSostituto(dichiarazione);
				
			    // A new QuadroTT is built for each certificate. Only the last one is kept for the
			    // consistency checks after the loop.
			    q = new QuadroTT(d,doc,"TT");
			    q.liquida();

			}
		}
		
		
		if(q != null){
			((QuadroTT)q).liquidaCongruenzaCTDB(contatoreCT, contatoreQuadroDB);	
			((QuadroTT) q).liquidaCongruenzaAS(contatoreSostitutive, contatoreAnnullate);	
		}
		// Positions 24 and 25 of record B receive the same totals written to TT00000100000001 and
		// TT00000300000001.
		dicTT.scriviValoreCampo("TT00000100000001", contatoreCertificazioni);		
		recordB.impostaValore(contatoreCertificazioni+"", 24);
		dicTT.scriviValoreCampo("TT00000300000001", contatoreCT);
		recordB.impostaValore(contatoreCT+"", 25);
	  }

	
	
	
	public void inserisciDatiSostituto(Dichiarazione dichiarazione){
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dichiarazione); 
		  Quadro q = new QuadroDA(d,doc,"DA");
		  ((QuadroDA)q).inserisciSostituto();
	}
	
	
	@Override
	public int preliquida() throws FileNotFoundException, IOException{
		// controlli che potranno essere fatti anche a livello di singolo campo (Formato, vincoli, etc)
        String codiceDa6="";
        String codice="";
        String vincolo = "";
        int RcV = 0;
        boolean monomodulo = false;
        int rc = 0;
        Vincoli vin = new Vincoli();
        Enumeration listaDichiarazione = getDichiarazione().elements();
        boolean errore = false;
        while(listaDichiarazione.hasMoreElements()){
        	Campo mioCampo = (Campo)listaDichiarazione.nextElement();
			codiceDa6 = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna();
			codice = codiceDa6 + mioCampo.getNumModello();
			int controllo = getControlli().getFormato(codiceDa6);
			vincolo = getControlli().getVincoli(codiceDa6);
			RcV = getControlli().getRcVincoli(codiceDa6);
			monomodulo = getControlli().getMonomodulo(codiceDa6);
			errore = false;
			String codcf = "DA999001";
			String cfPerc = getDichiarazione().prendiValoreCampo(codcf + "00000001");
			// A severity of 0 in the control tables means no severity was set, and it is treated
			// as blocking (16).
			if(RcV ==0) RcV = 16;
			// 1. controlli vincoli
			if(!vincolo.equals("")){
				Vector<String> istruzioni = vin.separaIstruzioni(vincolo);
				Vector<String> diagn = vin.interprete(codice,mioCampo.getValore(),controllo,istruzioni,getDichiarazione());
				if(diagn.size()!=0) {
					scriviListaDiagnostici(BS(2),codice,diagn,RcV,cfPerc);
					rc = Util.aggRc(rc,RcV);
					errore = true;
				}
				istruzioni = null;
				diagn = null;
			}
			// 2. verificare che i vari quadri siano TUTTI monomodulo se tipo record e' monomodulo;
			// si assume che i quadri presenti nel tracciato siano SOLO quelli monomodulo;
			if(monomodulo){
				// Fields of a single-module quadro must all belong to module 00000001.
				// isDatiIncoerentiBanchePoste always returns false in this class, so the severity
				// here is always 16.
				if(!mioCampo.getNumModello().equals("00000001")){
					int RcBB = 16;
					if(isDatiIncoerentiBanchePoste()) RcBB = 4;
					rc = d.DIA(rc,RcBB,BS(2),"1052",mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna() + mioCampo.getNumModello(),"","","",cfPerc);
				}
			}

			// 3. verificare il formato, se previsto nelle tavole dei controlli
			if(controllo == 2){
				if(!Util.controlloCFlegacy(mioCampo.getValore())){	
						errore = true;
						rc = d.DIA(rc,RcV,BS(2),"1013",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}else if(controllo == 12){
				if(!Util.controlloCN(mioCampo.getValore())){
						errore = true;
						rc = d.DIA(rc,RcV,BS(2),"1013",codice,mioCampo.getValore(),"",0,cfPerc);
				}
				
			}else if(controllo== 3){
					if(!Util.controlloPI(mioCampo.getValore())){
							errore = true;
							rc = d.DIA(rc,RcV,BS(2),"1096",codice,mioCampo.getValore(),"",0,cfPerc);
					}
			}else if(controllo== 11){
				if(!Util.controlloData(mioCampo.getValore(),1980,2050)){
						errore = true;
						rc = d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}else if(controllo==200){
				// Controllo su data corrente: la data deve essere valida e <= data sistema
				String data = mioCampo.getValore();
				if(!Util.controlloData(data)){
					errore = true;
					rc = d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);
				}else if(!Util.isData1minoreUgualeData2(data,Util.getDataCorrente())) {
					errore = true;
					rc = d.DIA(rc,RcV,BS(2),"1077",codice,mioCampo.getValore(),"",0,cfPerc);
				}

			}else if(controllo==5){
				// The value is a four-digit year. Prefixing "0101" turns it into 1 January of that
				// year, so "1985" is checked as "01011985".
				if(!Util.controlloData("0101"+mioCampo.getValore())){
					errore = true;
					rc = d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}else if(controllo==204){
				// The value is day and month only. Adding the year 2000, a leap year, lets "2902"
				// (29 February) pass.
				if(!Util.controlloData(mioCampo.getValore()+"2000")){
					errore = true;
					rc = d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}else if(controllo==206){
				// The first two digits must be a month from 1 to 12 and the next two must be 19 or
				// 20. A value shorter than four characters, or not numeric, gives 1015 too.
				if(!isMeseSecolo(mioCampo.getValore())){
					errore = true;
					rc = d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}else if(controllo==4){
				if(!Util.esisteProvinciaResidenza(mioCampo.getValore())){
					errore = true;
					rc = d.DIA(rc,RcV,BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}else if(controllo==16){
				if(!Util.esisteProvinciaResidenzaEstera(mioCampo.getValore())){
					errore = true;
					rc=d.DIA(rc,RcV,BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}
				
			// This is a separate if, not part of the else-if chain, so type 15 is checked on its
			// own after the chain.
			if(controllo==15){
				if(!Util.esisteProvinciaNascita(mioCampo.getValore())){
					errore = true;
					rc = d.DIA(rc,RcV,BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}

			if(errore){
				// The quadro amount is recorded only for model type 730, and only when an error
				// had severity exactly 12.
				if(TIPO_MODELLO.equals("730")){
					if(RcV == 12){
						     String quadro = mioCampo.getQuadro();
							varGlob.scriviImporto(quadro,12.0);
					}
				}
			}
        }

        return rc;
	}

	public int riempiDichiarazione(String recordVariabile,int lfissa) throws FileNotFoundException, IOException{
        Campo mioCampo = new Campo();
        int rc = 0;
        boolean flagBuco = false;
        char tipoRecord = recordVariabile.charAt(0);
        
        

        // Each field slot is 24 characters long and starts at lfissa + 24*j: quadro (2), riga (3),
        // colonna (3), then a 16-character value. At most 75 slots are read, and a slot may start
        // only below column 1900. For example, the third slot (j=2) starts at lfissa+48 and its
        // value is read from lfissa+56 up to lfissa+72.
        for(int i=lfissa,j=0;i<1900 && j<75;i=i+24,j++){
        	mioCampo.setQuadro(recordVariabile.substring(i,i+2));
        	mioCampo.setRiga(recordVariabile.substring(i+2,i+5));
        	mioCampo.setColonna(recordVariabile.substring(i+5,i+8));
        	// The model number is read from the same fixed columns of the record, not from the
        	// field slot, so every field in one record shares it.
        	mioCampo.setNumModello(recordVariabile.substring(17,25));
            mioCampo.setValore(recordVariabile.substring(i+8,i+24));

            String codiceDa6 = mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna();
            String codice = codiceDa6 + mioCampo.getNumModello();
            String appoCodiceD = codiceDa6;
            int tipoControllo = getControlli().getFormato(appoCodiceD);
            String tipoVincolo = getControlli().getVincoli(appoCodiceD);
            // '!' indica che il vincolo non richiede un tipo record specifico
            char tipoRecordNecessario = tipoVincolo.trim().length() >= 9 && tipoVincolo.substring(0,9).equalsIgnoreCase("TIPO_REC(") ? tipoVincolo.charAt(9) : '!';
			String codcf = "DA999001";
			String cfPerc = getDichiarazione().prendiValoreCampo(codcf + "00000001");

            // A slot with a blank code and a blank value counts as a gap. Only the next filled
            // slot raises the 1021 warning, and it is raised once per gap because the flag is then
            // cleared.
            if((codiceDa6.trim().length() == 0 && mioCampo.getValore().trim().length() == 0)){
					flagBuco = true;
            }else{

            	 if(flagBuco){
            		 rc = d.DIA(rc,4,BS(2),"1021","","","",0,cfPerc);
                	 flagBuco = false;
            	 }
                	if(getDichiarazione().esisteCampo(codice)){
                		// A field code that repeats is an error unless its value starts with '+'
                		// and the format type is 1. In that case the text after the '+' is
                		// appended to the stored value, so "ABC" followed by "+DEF" gives
                		// "ABCDEF".
                		if((mioCampo.getValore().charAt(0) == '+') && (tipoControllo == 1)){
                			String s = getDichiarazione().prendiValoreCampo(codice) + mioCampo.getValore().substring(1,mioCampo.getValore().length());
                			getDichiarazione().scriviValoreCampo(codice,s);
                		}else{
                			rc = d.DIA(rc,CODGRAV,BS(2),"1022","",codice,"",0,cfPerc);
                		}
                	}else{
                		if((tipoControllo == -1) || (mioCampo.getRiga().equals("XXX"))){
                			rc = d.DIA(rc,CODGRAV,BS(2),"1024","",codice,"",0,cfPerc);
                		}else{
                				// A model number that is not numeric, or that is all zeros, cannot
                				// address a module and is reported as an unknown field.
                				if(!Util.numerico(mioCampo.getNumModello()) || mioCampo.getNumModello().equals("00000000") || mioCampo.getNumModello().equals("00")){
                					rc = d.DIA(rc,CODGRAV,BS(2),"1024","",codice,"",0,cfPerc);
                				}else{
                					// A value of exactly 16 blanks is only a warning (severity 4).
                					// The per-type checks below run only on values that are not
                					// blank and hold no low-value characters.
                					if(mioCampo.getValore().equals("                ")){
                						rc = d.DIA(rc,4,BS(2),"1023",codice,"","",0,cfPerc);
                					}else{
                						if (Util.detectLowValueChars(mioCampo.getValore())){
											rc = d.DIA(rc,CODGRAV,BS(2),"1094",codice,mioCampo.getValore(),"",0,cfPerc);
										}else{
											// controllo 1 TIPO_REC()
											if(tipoRecordNecessario!='!' && tipoRecordNecessario!=tipoRecord)
												rc = d.DIA(rc,CODGRAV,BS(2),"1103",codice,mioCampo.getValore(),"",0,cfPerc);
											else {
												// tavola dei VINCOLI : fatta nel preliquida
												// Controllo 2 RC_ANPRPN()
												rc=Util.aggRc(rc,casoANPRPN(codice,mioCampo));
												// Controllo 3 RC_CB()
												rc=Util.aggRc(rc,casoCB(codice,mioCampo,cfPerc));
												// Controllo 4 RC_CBx()
												rc=Util.aggRc(rc,casoCBx(codice,mioCampo,cfPerc));
												// Controllo 5 RC_CFPICN()
												rc = Util.aggRc(rc,casoCFPICN(codice,mioCampo,cfPerc));
												// Controllo 6 RC_DT()
												rc = Util.aggRc(rc,casoDT(codice,mioCampo,cfPerc));
												// Controllo 7 RC_DN()
												rc = Util.aggRc(rc,casoDN(codice,mioCampo,cfPerc));
												// Controllo 8 RC_DA()
												rc = Util.aggRc(rc,casoDA(codice,mioCampo,cfPerc));
												// Controllo 9 RC_Dx()
												rc = Util.aggRc(rc,casoDx(codice,mioCampo,cfPerc));
												// Controllo 10 RC_NU()
												rc = Util.aggRc(rc,casoNU(codice,mioCampo,cfPerc));
												// Controllo 11 RC_9N()
												rc = Util.aggRc(rc,caso9N(codice,mioCampo,cfPerc));
												// Controllo 12 RC_NP()
												rc = Util.aggRc(rc,casoNP(codice,mioCampo,cfPerc));
												// Controllo 13 RC_PC()
												rc = Util.aggRc(rc,casoPC(codice,mioCampo,cfPerc));
												// Controllo 14 RC_QU()
												rc = Util.aggRc(rc,casoQU(codice,mioCampo,cfPerc));
												// Controllo 15 RC_Nx()
												rc = Util.aggRc(rc,casoNx(codice,mioCampo,cfPerc));
												// Controllo 16 RC_VP()
												rc = Util.aggRc(rc,casoVP(codice,mioCampo,cfPerc));
												// Controllo 17 RC_VN()
												rc = Util.aggRc(rc,casoVN(codice,mioCampo,cfPerc));
												
												
											}
										}
                					}
                				}
                			}

                		}
                	}
            // A new Campo is built for each slot, so no quadro, riga or value carries over from
            // the previous slot.
            mioCampo = new Campo();
        }

        return rc;
	}



	/** Calcolo del TRecZ.
	 * Effettua la quadratura tra i valori raccolti durante la lettura dei Record
	 * con quelli memorizzati nel TrecZ.<br>
	 * Il controllo ha per oggetto i seguenti contatori:<br>
	 * <ul>
	 * <li>Contatore dei record B </li>
	 * <li>Contatore dei record C </li>
	 * <li>Contatore dei record D </li>
	 * <li>Contatore dei record G </li>
	 * <li>Contatore dei record H </li>
	 * </ul><p>
	 *
	 * Controlli previsti:<br>
	 * <ol>
	 *  <li>Verifica che il numero di record di tipo B sia uguale a quello conteggiato durante la liquidazione</li>
	 *  <li>Verifica che il numero di record di tipo C sia uguale a quello conteggiato durante la liquidazione</li>
	 *  <li>Verifica che il numero di record di tipo D sia uguale a quello conteggiato durante la liquidazione</li>
	 *  <li>Verifica che il numero di record di tipo G sia uguale a quello conteggiato durante la liquidazione</li>
	 *  <li>Verifica che il numero di record di tipo H sia uguale a quello conteggiato durante la liquidazione</li>
	 * </ol>
	 */
	public int liquidaTRecZ(int[] ctrRecords) {
		int rc = 0;
		final String cfRecZ = "ZZZZZZZZZZZZZZZZ";
		// Each count in the Z record is compared with the counter at the matching index (B=0, C=1,
		// D=2, G=3, H=4). A mismatch is only a warning (CODWARNING), and all five counts are
		// always checked.
		if (ZD(3) != ctrRecords[CTR_B_INDEX])		rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ03",ZD(3),ctrRecords[CTR_B_INDEX]); 
		if (ZD(4) != ctrRecords[CTR_C_INDEX])		rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ04",ZD(4),ctrRecords[CTR_C_INDEX]); 
		if (ZD(5) != ctrRecords[CTR_D_INDEX])		rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ05",ZD(5),ctrRecords[CTR_D_INDEX]);
		if (ZD(6) != ctrRecords[CTR_G_INDEX])		rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ06",ZD(6),ctrRecords[CTR_G_INDEX]);
		if (ZD(7) != ctrRecords[CTR_H_INDEX])		rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ07",ZD(7),ctrRecords[CTR_H_INDEX]);
		return rc;
	}

	
}
