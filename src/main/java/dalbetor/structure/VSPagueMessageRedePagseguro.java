/*
 * Holds the Pagseguro response-code table, registered under IDENTIFIER when the class initializes.
 * Every lookup passes that identifier to the shared DalbeTorMessageRede methods, either by number
 * or by B039 string, with an optional argument array.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class 
	VSPagueMessageRedePagseguro
extends DalbeTorMessageRede {

			static public final String
		IDENTIFIER						=	"VSPagueRedePagseguro";

    static private final DalbeTorMessageRede.RedeMessageInternal MESSAGES[];

    static{
        // Sparse table of 1000 slots indexed by the numeric code: only 0, 5, 6 and 20 are filled
        // and the rest stay null. Code 05 carries two different texts.
        DalbeTorMessageRede.RedeMessageInternal internals[]=new DalbeTorMessageRede.RedeMessageInternal[1000];
        internals[0] =new DalbeTorMessageRede.RedeMessageInternal("00","00",1,1,"Transaçao aprovada"               ,"Transaçao aprovada"               );
        internals[5] =new DalbeTorMessageRede.RedeMessageInternal("05","05",1,1,"Status inválido"                  ,"Transação já aceita anteriormente");
        internals[6] =new DalbeTorMessageRede.RedeMessageInternal("06","06",1,1,"Transação original não encontrada","Transação original não encontrada");
        internals[20]=new DalbeTorMessageRede.RedeMessageInternal("20","20",1,1,"Transação já aceita anteriormente","Transação já aceita anteriormente");
        MESSAGES=internals;
        REGISTER(IDENTIFIER,MESSAGES);
    }
    static public VeSMessage.Message MESSAGE_GET(int an_number){
        return MESSAGE_GET(IDENTIFIER,an_number);
    }
    static public VeSMessage.Message MESSAGE_GET(int an_number,Object ao_string[]){
        return MESSAGE_GET(IDENTIFIER,an_number,ao_string);
    }
	static public RedeMessage REDE_MESSAGE_GET(int in_number){
		// Passes a null argument array typed as Object[], so the call resolves to the array
		// overload below.
		return REDE_MESSAGE_GET(in_number,(Object []) null);
	}
	static public RedeMessage REDE_MESSAGE_GET(int in_number,Object ao_string[]){
		return REDE_MESSAGE_GET(IDENTIFIER,in_number,ao_string);
	}
	static public RedeMessage REDE_MESSAGE_GET(String as_B039){
		// String form of the lookup, again with no argument array.
		return REDE_MESSAGE_GET(as_B039,(Object []) null);
	}
	static public RedeMessage REDE_MESSAGE_GET(String as_B039,Object ao_string[]){
		return REDE_MESSAGE_GET(IDENTIFIER,as_B039,ao_string);
	}
}
