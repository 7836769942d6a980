/*
 * Command-line viewer for the Redditi returns: main passes its arguments on to the inherited
 * elaboraFile processing. It fills in the title from the model code. It decodes diagnostic records
 * through reflection, loading an error-message handler class whose package name depends on the
 * model code.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Visual;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VisualRedditi extends Visual
{
  public static void main( String[] args )
    throws MainException
  {
    new VisualRedditi().elaboraFile( args );
  }

  
  @Override
  protected String[] decodificaSettore ()
    throws NoSuchMethodException,
           InvocationTargetException,
           IllegalAccessException,
           ClassNotFoundException
  {
    String descAnno = "";

    // Without a model code the suffix stays empty and the base package name is used.
    if (modello != null)
      descAnno = modello.substring( 3 );

    // The class is looked up at run time from the model code after its first three characters, so
    // a missing package only shows up here as ClassNotFoundException.
    Class gestoreErrore = Class.forName( "zallavo.IDTE.isa20" + descAnno + ".telem.decod.GestoreMessaggioErrore" );

    Method met = gestoreErrore.getMethod( "interpretaRecordsDGN", new Class[]
      {
        String.class, boolean.class
      } );

    // The handler receives the current record and the systems-check flag, and its String[] result
    // is returned without change.
    String[] messaggio = (String[])met.invoke( gestoreErrore, rigaString,
                                               new Boolean( systemControlli ) );
    return messaggio;
  }


  @Override
  protected String aggiornaDescrizione ()
  {
    return MainRedditi.descrizioneIsa();
  }
  
  @Override
  public String decodificaDiagnostico() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, IOException {
    return super.decodificaDiagnostico();
  }
  
  @Override
  protected void elaboraFile (String[] args)
          throws MainException {
    super.elaboraFile(args);
  }
  
  @Override
  protected String trovaModello() throws FileNotFoundException, IOException {
    // The title uses the model code minus its first character, except for codes starting with
    // "RNC", which show "EnC".
    String descrizione = modello.substring(1);
    if( modello.startsWith( "RNC" ) )
      descrizione = "EnC";       
    // The descriptions are filled before the title is returned, so the caller gets both from one
    // call.
    riempiDescrizioni();
    return "Mod. Redditi " + descrizione + " - Procedura di Controllo delle Dichiarazioni";    
  }
  
}
