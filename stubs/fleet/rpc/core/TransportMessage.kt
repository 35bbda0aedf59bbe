// Stand-in for Fleet RPC's TransportMessage: only the members this project calls (none: callers pass it along).
package fleet.rpc.core

interface TransportMessage
