// Stand-in for the rd protocol's IdeRootMarshallersProvider: the IDE's root marshallers, named for the Serializers.
package com.jetbrains.rd.protocol

object IdeRootMarshallersProvider
