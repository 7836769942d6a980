package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroOPGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Year-specific checks for the OP section; field codes are the section letters, a three-digit row,
 * a three-digit column and an eight-digit module number.
 */
public class QuadroOP  extends QuadroOPGenerale  {



	public QuadroOP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,boolean usaWarning) {
		super(d, doc, quadroDaLiquidare,usaWarning);
		this.usaWarning = usaWarning;
	}

	
//**************************************************************
	
 
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	//**************************************************************
	// CALCOLATI
	//**************************************************************
	

	@Override
	protected void liquidaCalcolati() {


		super.liquidaCalcolati();
		
		

		inizializzaVariabili();	
		//CALCOLATI 
		//NULLA

		
	}
	
	//**************************************************************
	// ERRORE E WARNING
	//**************************************************************
	
	@Override
	protected void liquidaComponente() {
		// VERIFICHE E CALCOLI
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();	

		//OP00100100000001 - SEDE LEGALE DEL SOGGETTO PARTECIPATO
		codiceCampo="OP00100100000001";
		// The legal seat is required only when some field in rows 2 to 5 is filled and the
		// administrative seat box is empty; otherwise it goes through controllaAssenzaEIns
		// instead.
		if(esisteUnCampoTraRighe(2,5,"OP")&&checkAssente(L("OP00100200000001")))controllaPresenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		else controllaAssenzaEIns(false,codiceCampo, "CB",  d.getInf().BLOCCANTE_NO_BP);
		//3	OP001 - SEDE LEGALE DEL SOGGETTO PARTECIPATO
		
		//OP00100200000001 - SEDE AMMINISTRATIVA DEL SOGGETTO PARTECIPATO
		codiceCampo="OP00100200000001";
		// Mirror of the legal seat rule: one of the two boxes must be ticked when rows 2 to 5 hold
		// data, so each test reads the other box.
		if(esisteUnCampoTraRighe(2,5,"OP")&&checkAssente(L("OP00100100000001")))controllaPresenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		else controllaAssenzaEIns(false,codiceCampo, "CB",  d.getInf().BLOCCANTE_NO_BP);
		//4	OP001 - SEDE AMMINISTRATIVA DEL SOGGETTO PARTECIPATO
		
		//OP00000100000001 - CODICE FISCALE SOGGETTO PARTECIPATO
		codiceCampo="OP00000100000001";
		// No else branch here: when rows 6 to 10 hold data and the VAT number is absent, the tax
		// code becomes mandatory, but nothing checks it otherwise.
		if(esisteUnCampoTraRighe(6,10,"OP")&&checkAssente(L("OP00000200000001")))controllaPresenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		//5	OP000 - CODICE FISCALE SOGGETTO PARTECIPATO
		
		//OP00000200000001 - PARTITA IVA SOGGETTO PARTECIPATO
		codiceCampo="OP00000200000001";
		// Same rule as the tax code with the roles swapped, so at least one identifier is required
		// once rows 6 to 10 are filled.
		if(esisteUnCampoTraRighe(6,10,"OP")&&checkAssente(L("OP00000100000001")))controllaPresenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		//6	OP000 - PARTITA IVA SOGGETTO PARTECIPATO
		
		String mod;
		
		// Rows OP006 to OP010 repeat on every module, so each one is checked for module numbers 1
		// through getNumMaxMod().
		for(int m=1;m<=this.getNumMaxMod();m++)
		{
			// The module number is padded to eight digits to complete the field code, for example
			// 3 becomes 00000003 and the code reads OP00600100000003.
			mod=Util.formNum(8, m);
			codiceCampo="OP006001"+mod;
			// The tax code in each repeated row is required only while the VAT number of the
			// partecipated subject in module 1 is absent, and this applies whatever module is
			// being checked.
			if(isPresenteDatoNelRigo("OP006",mod)&&checkAssente(L("OP00000200000001")))controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			//2	OP006 -> codice fiscale
			codiceCampo="OP006002"+mod;
			// Name, participation ratio and period fields are required whenever the row holds any
			// data, without regard to the VAT number.
			if(isPresenteDatoNelRigo("OP006",mod)) controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);
			//3	OP006 -> denominazione
			codiceCampo="OP006003"+mod;
			if(isPresenteDatoNelRigo("OP006",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//4	OP006 -> rapporto di partecipazione
			codiceCampo="OP006004"+mod;
			if(isPresenteDatoNelRigo("OP006",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//6	OP006 -> periodi di partecipazione
			codiceCampo="OP006006"+mod;
			// Column 5 of OP006 is not checked, while OP007 to OP010 check columns 3, 4 and 6 at
			// the same positions.
			if(isPresenteDatoNelRigo("OP006",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);			
			//2	OP007 -> codice fiscale
			codiceCampo="OP007001"+mod;
			if(isPresenteDatoNelRigo("OP007",mod)&&checkAssente(L("OP00000200000001")))controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			//3	OP007 -> denominazione
			codiceCampo="OP007002"+mod;
			if(isPresenteDatoNelRigo("OP007",mod)) controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);
			//4	OP007 -> rapporto di partecipazione
			codiceCampo="OP007003"+mod;
			if(isPresenteDatoNelRigo("OP007",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//5	OP007 -> periodi di partecipazione
			codiceCampo="OP007004"+mod;
			if(isPresenteDatoNelRigo("OP007",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//7	OP007 -> periodi di partecipazione
			codiceCampo="OP007006"+mod;
			if(isPresenteDatoNelRigo("OP007",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//2	OP008 -> codice fiscale			
			codiceCampo="OP008001"+mod;
			if(isPresenteDatoNelRigo("OP008",mod)&&checkAssente(L("OP00000200000001")))controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			//3	OP008 -> denominazione
			codiceCampo="OP008002"+mod;
			if(isPresenteDatoNelRigo("OP008",mod)) controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);
			//4	OP008 -> rapporto di partecipazione
			codiceCampo="OP008003"+mod;
			if(isPresenteDatoNelRigo("OP008",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//5	OP008 -> periodi di partecipazione
			codiceCampo="OP008004"+mod;
			if(isPresenteDatoNelRigo("OP008",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//7	OP008 -> periodi di partecipazione
			codiceCampo="OP008006"+mod;
			if(isPresenteDatoNelRigo("OP008",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//2	OP009 -> codice fiscale
			codiceCampo="OP009001"+mod;
			if(isPresenteDatoNelRigo("OP009",mod)&&checkAssente(L("OP00000200000001")))controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			//3	OP009 -> denominazione
			codiceCampo="OP009002"+mod;
			if(isPresenteDatoNelRigo("OP009",mod)) controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);
			//4	OP009 -> rapporto di partecipazione
			codiceCampo="OP009003"+mod;
			if(isPresenteDatoNelRigo("OP009",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//5	OP009 -> periodi di partecipazione
			codiceCampo="OP009004"+mod;
			if(isPresenteDatoNelRigo("OP009",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//7	OP009 -> periodi di partecipazione
			codiceCampo="OP009006"+mod;
			if(isPresenteDatoNelRigo("OP009",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);			
			//2	OP010 -> codice fiscale
			codiceCampo="OP010001"+mod;
			if(isPresenteDatoNelRigo("OP010",mod)&&checkAssente(L("OP00000200000001")))controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			//3	OP010 -> denominazione
			codiceCampo="OP010002"+mod;
			if(isPresenteDatoNelRigo("OP010",mod)) controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);
			//4	OP010 -> rapporto di partecipazione
			codiceCampo="OP010003"+mod;
			if(isPresenteDatoNelRigo("OP010",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			//5	OP010 -> periodi di partecipazione
			codiceCampo="OP010004"+mod;
			if(isPresenteDatoNelRigo("OP010",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);			
			//7	OP010 -> periodi di partecipazione
			codiceCampo="OP010006"+mod;
			if(isPresenteDatoNelRigo("OP010",mod)) controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);			
		}
		
		
		//OP01100100000001 - SEDE LEGALE DELLA SOCIETÀ CONTROLLATA
		codiceCampo="OP01100100000001";
		// Among legal seat, administrative seat and fiscal domicile, one is required when rows 12
		// to 15 hold data and the other two are empty; each branch reads the two boxes other than
		// its own.
		if(esisteUnCampoTraRighe(12,15,"OP")&&checkAssente(L("OP01100200000001"))&&checkAssente(L("OP01100300000001")))controllaPresenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		else controllaAssenzaEIns(false,codiceCampo, "CB",  d.getInf().BLOCCANTE_NO_BP);
		//3	OP011 - SEDE LEGALE DELLA SOCIETÀ CONTROLLATA

		//OP01100200000001 - SEDE AMMINISTRATIVA DELLA SOCIETÀ CONTROLLATA
		codiceCampo="OP01100200000001";
		if(esisteUnCampoTraRighe(12,15,"OP")&&checkAssente(L("OP01100100000001"))&&checkAssente(L("OP01100300000001")))controllaPresenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		else controllaAssenzaEIns(false,codiceCampo, "CB",  d.getInf().BLOCCANTE_NO_BP);
		//4	OP011 - SEDE AMMINISTRATIVA DELLA SOCIETÀ CONTROLLATA
		
		//OP01100300000001 - DOMICILIO FISCALE
		codiceCampo="OP01100300000001";
		if(esisteUnCampoTraRighe(12,15,"OP")&&checkAssente(L("OP01100100000001"))&&checkAssente(L("OP01100200000001")))controllaPresenza(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		else controllaAssenzaEIns(false,codiceCampo, "CB",  d.getInf().BLOCCANTE_NO_BP);
		//5	OP011 - DOMICILIO FISCALE
		
		//OP02100200000001 - ASSENZA DEL VINCOLO DI CONTROLLO (SIGLA FINALE UNICA)
		codiceCampo="OP02100200000001";
		// When column 1 of OP021 is filled, column 2 goes through the absence check at CONFERMA
		// level rather than BLOCCANTE_NO_BP.
		if(checkPresente(L("OP02100100000001")))controllaAssenzaEIns(false,codiceCampo, "CB",  d.getInf().CONFERMA);
		
		
		
		// postliquida runs last so that it sees the results of every check above.
		super.postliquida();
		
		
	}

	


	
	
	
//********************************************************************

}
