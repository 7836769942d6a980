/*
 * Checks the GN section of a 2019 return against values from the RF, RS, RN, RK, RQ, CE and TR
 * sections. Each check sets codiceCampo to a field code and usually calcolato to an expected
 * value. It then calls an inherited controlla* method with an error code and a severity taken from
 * d.getInf(). liquidaComponente drives everything: it first runs liquidaCalcolati so that
 * GN00600100000001 is checked before the rules that read it. It then runs the superclass step,
 * resets the working variables, walks through the fixed fields and the per-module rows in order,
 * and ends with super.postliquida().
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroGNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class QuadroGN  extends QuadroGNGenerale {

	/**
	 * Passes every argument to the superclass constructor, then assigns the warning flag to the
	 * usaWarning field on this instance as well.
	 */
	public QuadroGN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();
		codiceCampo = "GN00600100000001";
		if (isSoggettoOperativo())
		{
			calcolato = round(sePositivo
				(min (D("RF05800300000001"),
				sePositivo(D("RF06300100000001")))));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato, "7015", d.getInf().CONFERMA );
		}
		else
		{
			calcolato = round(sePositivo
				(max (min(D("RF05800300000001"),
				sePositivo(D("RF06300100000001"))),
				D("RS12500100000001"))));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato, "7016", d.getInf().CONFERMA );
		}
	}
	

	@Override
	protected void liquidaComponente() {
		
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		double PERCENTUALE, PERDITE_SCOMP, PERDITE_RF, LIM1, LIM2, LIMITE;
		
		codiceCampo = "GN00000200000001";
		// GN00000200000001 becomes mandatory, with a blocking severity, only when B18 is present.
		if (checkPresente(L("B18")))
			controllaPresenza(false, codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
	
		codiceCampo = "GN001A0100000001";
		calcolato = 	round(sePositivo(D("GN001B0100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7000",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "GN001A0100000001";
		// When isEnteNonResPost is false, the cap is the smaller of 100000 and 20% of RF063 plus
		// RF073. For example, a sum of 300000 gives 60000, while 700000 gives 140000 and is cut to
		// 100000.
		if (!isEnteNonResPost())
		{
		  calcolato =	round(sePositivo(min(100000, sePositivo(D("RF06300100000001")+D("RF07300200000001"))*0.2)));
		  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7001",d.getInf().CONFERMA);
		}
		
		codiceCampo = "GN001B0100000001";
		if (!isEnteNonResPost())
		{
		  // Caps at 70000 or 10% of the same sum. The difference GN001B minus GN001A is passed as
		  // an extra argument to the check.
		  calcolato =	round(sePositivo(min(70000, sePositivo(D("RF06300100000001")+D("RF07300200000001"))*0.1)));
		  controllaMinoreUguale(false, codiceCampo, D("GN001B0100000001")-D("GN001A0100000001"), "NP", calcolato, "7002",d.getInf().CONFERMA);
		}
		else
		{
		  // The other branch has a flat 70000 cap reduced by RN00600400000001. For example, an RN
		  // value of 20000 leaves 50000.
		  calcolato =	round(sePositivo(70000 - D("RN00600400000001")));
		  controllaMinoreUguale(false, codiceCampo, D("GN001B0100000001")-D("GN001A0100000001"), "NP", calcolato, "7003",d.getInf().CONFERMA);
		}
		
		codiceCampo = "GN00100200000001";
		calcolato =	round(sePositivo(D("RF06300100000001")+
			          D("RF07300200000001")-D("GN001B0100000001")));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7004",d.getInf().CONFERMA);
	
		codiceCampo = "GN00200100000001";
		calcolato =	round(sePositivo(abs(seNegativo(D("RF06300100000001")+D("RF07300200000001")))));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005",d.getInf().CONFERMA);
	
		codiceCampo = "GN00300100000001";
		calcolato =	round(sePositivo(D("RF06800200000001")));  
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7006",d.getInf().CONFERMA);
		
		codiceCampo = "GN00300200000001";
		calcolato =	round(sePositivo(D("RF06800800000001")));  
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7007",d.getInf().CONFERMA);
	
		codiceCampo = "GN00300300000001";
		calcolato =	round(sePositivo(D("GN00300100000001")+D("GN00300200000001")));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7008",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "GN00400100000001";
		// The share applied to B is 80% unless B66 equals 3, which lifts it to 100%. For example,
		// GN001002 of 100000 with nothing in GN002 or GN003 gives B = 80000. With GN006001 at
		// 10000, A = 90000, so the bound is 80000.
		PERCENTUALE = 0.8;
		if (D("B66") == 3)
			PERCENTUALE = 1;
		
		A= sePositivo(D("GN00100200000001")+D("GN00300300000001")- D("GN00600100000001"));		
		B=	sePositivo(D("GN00100200000001")- D("GN00200100000001")+D("GN00300300000001"))* PERCENTUALE;	
		calcolato = round(sePositivo(min(A, B)));
	
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7009",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "GN00400200000001";
		// C is what remains after GN006001 and GN004001. A negative C requires GN00400200000001 to
		// be absent; otherwise C is its upper bound.
		C=D("GN00100200000001")+D("GN00300300000001")- D("GN00600100000001")- D("GN00400100000001");
		if (C<0)
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else
		{
	       calcolato =	round(sePositivo(C));  		
	       controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7010",d.getInf().BLOCCANTE_NO_BP);		
		}
			
	
	   codiceCampo = "GN00400400000001";
	   calcolato =	round(sePositivo(D("GN00400100000001")+D("GN00400200000001")+D("GN00400300000001")));  
	   controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7011",d.getInf().BLOCCANTE_NO_BP);

	   codiceCampo = "GN00400400000001";
	   PERDITE_SCOMP=D("GN00400100000001")+D("GN00400200000001")+D("GN00400300000001")+D("RF06000100000001")-D("RF07200100000001") ;
	   LIM1 = sePositivo(D("GN00100200000001")- D("GN00200100000001")+D("GN00300300000001"));
	   LIM2 = sePositivo(D("GN00100200000001")+D("GN00300300000001")- D("GN00600100000001"));

	   LIMITE = min( LIM1, LIM2, PERDITE_SCOMP);
	   calcolato = round(sePositivo(LIMITE));  
	   controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7012",d.getInf().CONFERMA); 	 
	   
	   codiceCampo = "GN00500100000001";
	   // The expected GN00500100000001 is the RF060 minus RF072 losses less the same A bound used
	   // for GN004001.
	   PERDITE_RF=D("RF06000100000001")-D("RF07200100000001") ;
	   A= sePositivo(D("GN00100200000001")+D("GN00300300000001")- D("GN00600100000001"));
	   calcolato = round(sePositivo(PERDITE_RF - A));  
	   controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7013",d.getInf().CONFERMA);
	
	   codiceCampo = "GN00500200000001";
	   
	   // When both GN00200100000001 and GN00500100000001 are absent, GN00500200000001 must be
	   // absent too; otherwise their sum caps it.
	   if (checkAssente(D("GN00200100000001"))&&checkAssente(D("GN00500100000001")))
	      controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
	   else
	   {
	     calcolato = round(sePositivo(D("GN00200100000001")+D("GN00500100000001")));  
	     controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);
	   }
	   codiceCampo = "GN00600200000001";
	   // A is reused here with a new meaning: the income left after GN002 and the GN004004 losses.
	   // The branches below choose how GN00600200000001 is derived from it.
	   A=D("GN00100200000001")-D("GN00200100000001")+D("GN00300300000001")-D("GN00400400000001");	
	   if (isSoggettoOperativo())
	   {
	     calcolato =	round(sePositivo(max(A, D("GN00600100000001"))));  
	     controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7017",d.getInf().CONFERMA);
	   }
	   
	   if (! isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0 && A>=0)
	   {
			calcolato =	round(sePositivo(A));  
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7017",d.getInf().CONFERMA);			
	   }
	   
	   if (! isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0 && A<0)	   	   
	       controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
	  
	   
	   // A non-operative subject with RF05800300000001 present, or with RS125 at zero or above,
	   // falls back to the same max rule as the operative case.
	   if (! isSoggettoOperativo() && (checkPresente(D("RF05800300000001")) || D("RS12500100000001")>=0))
	   {
		    calcolato =	round(sePositivo(max(A, D("GN00600100000001"))));  
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7017",d.getInf().CONFERMA);
	   }
	   
	      
		codiceCampo = "GN00600300000001";
		calcolato =	round(sePositivo(min(D("RS16400100000001")+D("RS16500400000001")+
			                             D("RS16500300000001")+D("RS16500200000001")-
										 D("RN00600500000001") ,sePositivo(D("GN00600200000001")- D("RS18400100000001")))));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7018",d.getInf().CONFERMA);
		
	
		
		codiceCampo = "GN00600400000001";
		calcolato =	round(sePositivo(min(D("RS11301200000001")-D("RS11301300000001")-
                                         D("RN00600600000001") , sePositivo(D("GN00600200000001")-D("GN00600300000001")- D("RS18400100000001")))));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7019",d.getInf().CONFERMA);
		
		codiceCampo = "GN00600500000001";	
		calcolato =	round(sePositivo(min(D("RS29000100000001")- D("RN00601000000001"), 
                 sePositivo(D("GN00600200000001")-D("GN00600300000001")- D("GN00600400000001")- D("RS18400100000001")))));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7020",d.getInf().CONFERMA);

		codiceCampo = "GN00600600000001";		
		// GN00600600000001 is the larger of RS184 plus RS174004 and the cascade remainder plus
		// RS174004.
		calcolato =	round(sePositivo(max (D("RS18400100000001")+D("RS17400400000001"),
                 sePositivo(D("GN00600200000001")-D("GN00600300000001")- D("GN00600400000001")-
				  D("GN00600500000001")+D("RS17400400000001")))));  
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7021",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "GN00700100000001";
		// The RV066001 floor is applied only when the RN section is absent.
		if (checkQuadroAssente("RN"))
		{
			calcolato =	round(sePositivo(sum("RV066001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7022",d.getInf().CONFERMA);
		}
		
		
		codiceCampo = "GN01000100000001";
		calcolato =	round(sePositivo(D("RK00100100000001")));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7023",d.getInf().CONFERMA);	
		
		calcolato =	round(sePositivo(D("GN00700100000001")- D("GN00800100000001")));  
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7024",d.getInf().CONFERMA);
		
		codiceCampo = "GN01100100000001";	
		calcolato =	round(sePositivo(D("GN00700100000001")- D("GN00800100000001")- D("GN01000100000001")));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7025",d.getInf().CONFERMA);
		
		// A single table is shared by every module and by rows 12 to 14. The uniqueness check 7026
		// therefore compares each code with all of those rows, not just the rows of one module.
		codiciUnici = new Hashtable<>();
		int m;
		String mod=null;
		for(m=1;m<=getNumMaxMod();m++)
		{
		  // The module suffix fills the last eight characters of each field code; the fixed codes
		  // ending in 00000001 show the first module.
		  mod =  Util.formNum(8,m);
		  for(rigaI=12;rigaI<=14;rigaI++)
		  {
		   riga=getRiga(rigaI);
		   
		   // Field 001 of a row is required (N4) and must be unique only when the row holds some
		   // data. Field 002 is required on the same condition.
		   codiceCampo = "GN"+riga+"001"+mod;
		   if (isPresenteDatoNelRigo("GN"+riga,mod))
		     controllaPresenza(false,codiceCampo,"N4",d.getInf().BLOCCANTE_NO_BP);
		   if (isPresenteDatoNelRigo("GN"+riga,mod))
		     controllaValoreUnico(false, codiceCampo, "N4", "7026", d.getInf().BLOCCANTE_NO_BP, codiciUnici);
		   
		   codiceCampo = "GN"+riga+"002"+mod;
		   if (isPresenteDatoNelRigo("GN"+riga,mod))
		     controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		   
		  }
		}
		
		codiceCampo = "GN01500100000001";	
		// The cap adds the RS171002 column and RS172 columns 2 to 4, then subtracts the
		// RQ06201000000001 and RQ04301100000001 values.
		calcolato =	round(sePositivo(sum("RS171002")+
                               D("RS17200200000001")+D("RS17200300000001")+ 
                               D("RS17200400000001")-D("RQ06201000000001")- D("RQ04301100000001")));  
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7027",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "GN01500200000001";	
		calcolato =	round(sePositivo(sum("RS156002")));  
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7028",d.getInf().BLOCCANTE_NO_BP);
	

		for(m=1;m<=getNumMaxMod();m++)
		{
   	 	  mod =  Util.formNum(8,m);
  
		  codiceCampo = "GN016001"+mod;
		  if (checkPresente(D("GN016005"+mod)))
		    controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
	  
		  codiceCampo = "GN016002"+mod;
		  // When B63 equals 31/12/2018, GN016002 must differ from 2019 (7029).
		  if (data1UgualeAData2(S("B63"),"31/12/2018"))
		  {		  
			calcolato = 2019;
		    controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"7029",d.getInf().BLOCCANTE_NO_BP);
		  }		  
		 
		   // The value in GN016001 sets the earliest year allowed in GN016002: 5 needs 2012, 6 or
		   // 7 need 2015, 8 needs 2016 and 9 needs 2018. These are separate ifs, so the 2019 check
		   // above can also fire for the same module.
		   if (D("GN016001"+mod)==5)
		   {
		    calcolato =2012; 
		    controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030",d.getInf().BLOCCANTE_NO_BP);
		   }
		   
		   if (D("GN016001"+mod)==6||D("GN016001"+mod)==7)
		   {
			    calcolato =2015; 
			    controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7031",d.getInf().BLOCCANTE_NO_BP);
		   }
		   if (D("GN016001"+mod)==8)
		   {
			    calcolato =2016; 
			    controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7032",d.getInf().BLOCCANTE_NO_BP);
		   }
		   
		   if (D("GN016001"+mod)==9)
		   {
			    calcolato =2018; 
			    controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7033",d.getInf().BLOCCANTE_NO_BP);
		   }
		   
		   
		   
		   codiceCampo = "GN016003"+mod;
		   // The year in GN016002 selects the codes allowed in GN016003: {0,2,3} for 2017, {0,1}
		   // for 2013 and {0,2,3,4} from 2018 on. Any other year requires the field to be absent.
		   if (L("GN016002"+mod)==2017)
		     controllaCampoInclusoNelRange(false,codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP,new int [] {0,2,3});
		   else if (L("GN016002"+mod)==2013)
		     controllaCampoInclusoNelRange(false,codiceCampo,"N1","7035",d.getInf().BLOCCANTE_NO_BP, new int[]{0,1});
		   else if (L("GN016002"+mod)>=2018)
		     controllaCampoInclusoNelRange(false,codiceCampo,"N1","7036",d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,4});
		   else
		     controllaAssenzaEIns(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);		
		   
		   codiceCampo = "GN016005"+mod;
		   if (checkPresente(D("GN016004"+mod)))
		   {
		     calcolato = round(sePositivo(D("GN016004"+mod)));
		     controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7037", d.getInf().BLOCCANTE_NO_BP);
		  	}
		   
		   codiceCampo = "GN016006"+mod;
		   if (checkPresente(D("GN016009"+mod)))		   
		     controllaPresenza(false, codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);		   
		   
		   codiceCampo = "GN016007"+mod;
		   // A year in GN016006 before 2017 requires GN016007 to be absent, and 2017 allows codes
		   // 0 to 6. Later years get no check here.
		   if (L("GN016006"+mod)<2017)		   
		        controllaAssenzaEIns(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);		  
		   else if(L("GN016006"+mod)==2017)
			    controllaCampoInclusoNelRange(false,codiceCampo,"N1","7038",d.getInf().BLOCCANTE_NO_BP,
			    new int [] {0,1,2,3,4,5,6});		   
		   
		   codiceCampo = "GN016009"+mod;
		   // GN016009 is required whenever GN016006 is present and is capped by GN016008 when that
		   // is present.
		   if (checkPresente(L("GN016006"+mod)))		   
		        controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		   
		   if (checkPresente(D("GN016008"+mod)))
		   {
		    calcolato = round(sePositivo(D("GN016008"+mod)));
		    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7039", d.getInf().BLOCCANTE_NO_BP);
		   }
		 }
	   
		
		codiceCampo = "GN01700100000001";
		calcolato =	round(sePositivo(D("CE02600100000001")+D("RF06800300000001")));  
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7040",d.getInf().CONFERMA);
	
		codiceCampo = "GN01800100000001";
		// GN01800100000001 has a fixed ceiling of 80000.
		calcolato=80000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7041",d.getInf().CONFERMA);
		
		codiceCampo = "GN01800200000001";
		calcolato =	round(sePositivo(D("RF06800400000001")));  
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7042",d.getInf().CONFERMA);
		
		codiceCampo = "GN01900100000001";
		calcolato =	round(sePositivo(D("RF06800500000001")+sum("RS108002")));  
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7043",d.getInf().CONFERMA);
		
		codiceCampo = "GN02100200000001";
		// The RK01700400000001 amount counts only when RK01700200000001 equals 1; any other value
		// drops it to zero.
		A=D("RK01700400000001");
		if (D("RK01700200000001")!=1)
			A=0;
		calcolato =round(sePositivo(D("RF06800700000001")+A+
			                        sum("RK018004")+sum("RK019004")));  
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7044",d.getInf().CONFERMA);
		
		codiceCampo = "GN02100300000001";
		// The expected value comes from sommaCondizionata over the RK10 and RK11 rows, with the
		// arguments exactly as written.
		calcolato =	round(sePositivo(sommaCondizionata(4, "RK10", "RK11", 2, 1)));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7045",d.getInf().CONFERMA);
		
		codiceCampo = "GN02100500000001";
		calcolato =	round(sePositivo(
			               D("GN02100100000001")+D("GN02100200000001")- D("GN02100300000001")+D("GN02100400000001")));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7046",d.getInf().CONFERMA);
		
		codiceCampo = "GN02200100000001";
		// The value is the difference of two amounts left after GN006004: RS113 column 12 minus
		// column 13, and RS113 column 11.
		calcolato =	round(sePositivo(sePositivo(D("RS11301200000001")-D("RS11301300000001")- 
                                            D("GN00600400000001"))-sePositivo(D("RS11301100000001")- 
										    D("GN00600400000001"))));  
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7047",d.getInf().CONFERMA);

		codiceCampo = "GN02200200000001";

		A =	D("RS16400100000001")+D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001");
		
		calcolato =	round(sePositivo(sePositivo(A-D("GN00600300000001"))- 
		                                 sePositivo(D("RS16500500000001")-D("GN00600300000001")  )));
		
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7048",d.getInf().CONFERMA);
		
		codiceCampo = "GN02200300000001";
		// GN02200300000001 must equal the smaller of TR00100400000001 and GN00600600000001.
		calcolato =	round(sePositivo(min(D("TR00100400000001"), D("GN00600600000001"))));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7049",d.getInf().BLOCCANTE_NO_BP);
	
		for(m=1;m<=getNumMaxMod();m++)
		{
		  mod =  Util.formNum(8,m);
		  // In rows 27 to 29, field 001 (N3) and field 002 (a date) are required when the row has
		  // data. Field 004 is always capped by field 005 of the same row.
		  for(rigaI=27;rigaI<=29;rigaI++)
		  {
		   riga=getRiga(rigaI);
		   
		   codiceCampo = "GN"+riga+"001"+mod;		   
		   if (isPresenteDatoNelRigo("GN"+riga,mod))
		     controllaPresenza(false,codiceCampo,"N3",d.getInf().BLOCCANTE_NO_BP);
		     
		   codiceCampo = "GN"+riga+"002"+mod;
		   if (isPresenteDatoNelRigo("GN"+riga,mod))
		     controllaPresenza(false,codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);
		   
		   codiceCampo = "GN"+riga+"004"+mod;
		   calcolato = round(sePositivo(D("GN"+riga+"005"+mod)));
		   controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7050", d.getInf().CONFERMA);
		   
		  }
		  for(rigaI=30;rigaI<=34;rigaI++)
		  {
		   riga=getRiga(rigaI);
		   
		   codiceCampo = "GN"+riga+"001"+mod;		   
		   if (isPresenteDatoNelRigo("GN"+riga,mod))
			     if (checkQuadroPresente("CE"))
		            controllaPresenza(false,codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);
		   
		   codiceCampo = "GN"+riga+"001"+mod;		   
		   if (checkQuadroAssente("CE"))		   
		     controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
		   
		     
		   codiceCampo = "GN"+riga+"002"+mod;
		   if (isPresenteDatoNelRigo("GN"+riga,mod))
		     controllaPresenza(false,codiceCampo,"N3",d.getInf().BLOCCANTE_NO_BP);
		   
		   codiceCampo = "GN"+riga+"003"+mod;
		   // Fields 003 and 004 cover each other: in a row with data, whichever one is missing
		   // makes the other mandatory, so at least one of the two must be filled.
		   if (isPresenteDatoNelRigo("GN"+riga,mod) && checkAssente(D("GN"+riga+"004"+mod)))
		     controllaPresenza(false,codiceCampo,"NU",d.getInf().BLOCCANTE_NO_BP);
		   
		   codiceCampo = "GN"+riga+"004"+mod;
		   if (isPresenteDatoNelRigo("GN"+riga,mod) && checkAssente(D("GN"+riga+"003"+mod)))
		     controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);		   
		   
		  }
		}  
		
		codiceCampo = "GN03600100000001";
		calcolato =	round(sePositivo(D("RF12100200000001")));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7051",d.getInf().CONFERMA);
	
		codiceCampo = "GN03600200000001";
		calcolato =	round(sePositivo(D("RF12000200000001")));  
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7052",d.getInf().CONFERMA);

		// Runs the superclass post step only after every GN check above.
		super.postliquida();
		
	}		
	
}
