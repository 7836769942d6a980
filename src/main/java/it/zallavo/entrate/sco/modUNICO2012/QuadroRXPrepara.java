package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public abstract class QuadroRXPrepara extends Quadro{

protected long IVA_debito;
protected long IVA_credito;
protected int ultimaRigaSezI;
protected int rigaIVACredito;
protected int rigaIVADebito;
/**
 * Indexed by row number, with slot 0 unused and the array sized in the constructor. impostaRiporti
 * must fill it before the loop reads it.
 */
protected  long[] riporti;



protected void liquidaComponente () {

	long comodo=0;
	
	liquidaIVA();

	impostaRiporti();
	
	for (int indriga=1; indriga<=ultimaRigaSezI; indriga++){
	
		String riga = Util.formNum(3,indriga);
		
		inserisciCampo("RX"+riga+"001"+"00000001",riporti[indriga]);
	
		// Reading back the written value and blocking on a difference reports carry-overs that the
		// field did not keep as given.
		if ( L("RX"+riga+"001"+"00000001") != riporti[indriga]){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RX"+riga+"001"+"00000001", S("RX"+riga+"001"+"00000001"),riporti[indriga]);
		}
	
		if ( indriga == rigaIVACredito && L("VA01500100000001") == 4){
			comodo = L("RX"+riga+"002"+"00000001");
		} else {
			comodo = L("RX"+riga+"001"+"00000001") +  L("RX"+riga+"002"+"00000001");
		}
	
		// Before the VAT credit row, a credit of 12 or less counts as zero.
		if (indriga<rigaIVACredito && comodo <= 12){
			comodo = 0;
		}
		
		// For example, a credit of 500 with 003=200 and an empty 004 and 005 is rewritten as
		// 003=0, 004=500, 005=0.
		if( (D("RX"+riga+"003"+"00000001")+D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001")) != comodo){
				inserisciCampo("RX"+riga+"003"+"00000001",0.0);
				inserisciCampo("RX"+riga+"004"+"00000001",comodo);
				inserisciCampo("RX"+riga+"005"+"00000001",0.0);
		}
	
	}



  String codice = "RX"+Util.formNum(3,rigaIVADebito)+"001"+"00000001";

  inserisciCampo(codice,IVA_debito);

  // A debit above 10 must be stored exactly. At 10 or less, a zero field is also accepted.
  if(IVA_debito>10){
		if ( L(codice) != IVA_debito){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice),IVA_debito);
		}
  } else {
		if ( L(codice) != 0 && L(codice) != IVA_debito){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice),IVA_debito);
		}
  }


  if (d.getInf().ASSISTENZA){
      liquidaIntegrativa();
  }

}

protected abstract void impostaRiporti();
protected abstract void liquidaIntegrativa();


/**
 * The balance is the sum over VL modules of VL038 minus VL039, less VL040 from module 1. A
 * positive balance is debit, otherwise it is credit. For example, 300−100−50 gives a debit of 150.
 */
private void liquidaIVA(){
	
	IVA_credito = 0;
	IVA_debito = 0;
	
	long calcolato = -L("VL04000100000001");
	
	int max = doc.dich.maxModuliDaQuadro("VL");
	
	for (int i=1; i<=max; i++){
		
		String nMod = Util.formNum(8, i);
		calcolato += L("VL038001"+nMod)-L("VL039001"+nMod);
	}
	
	
	if (calcolato>0){
		
		IVA_debito=calcolato;
		
	} else {
		
		IVA_credito = Math.abs(calcolato);
	}
	
}

public QuadroRXPrepara(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,int ultimaRigaSezI,int rigaIVACredito,int rigaIVADebito) {
	
	super(d,doc,"RX",quadroDaLiquidare);
	
	this.ultimaRigaSezI=ultimaRigaSezI;
	this.rigaIVACredito=rigaIVACredito;
	this.rigaIVADebito=rigaIVADebito;

	riporti=new long[1+ultimaRigaSezI];

}
}
