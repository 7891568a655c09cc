/*
 * Drives a firmware upload over one custom GATT service with a control characteristic and a data
 * characteristic. After connecting, the CCCD write on the control characteristic triggers a start
 * request, and the device's start response fixes the block size. Optionally four signature
 * segments are sent first. The image is then sent block by block: a new-block command, then
 * segments written without response, then a read of an ack bitmap that decides whether to resend
 * missing segments or move on. Each step is started from the completion callback of the previous
 * write or read, so only one request is in flight at a time.
 */
package almevan.nopointer.ota.absimpl.xc;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Deque;
import java.util.UUID;

import almevan.nopointer.log.AlmeVanLog;
import almevan.nopointer.ota.absimpl.xc.no.nordicsemi.android.BleManager;
import almevan.nopointer.ota.absimpl.xc.no.nordicsemi.android.Request;
import almevan.nopointer.ota.absimpl.xc.no.nordicsemi.android.utils.ParserUtils;

public class MeshOTAManager extends BleManager<OTAManagerCallbacks> {
    public static final String ERROR_CONNECTION_STATE_CHANGE = "Error on connection state change";
    public static final String ERROR_DISCOVERY_SERVICE = "Error on discovering services";
    public static final String ERROR_AUTH_ERROR_WHILE_BONDED = "Phone has lost bonding information";
    public static final String ERROR_READ_CHARACTERISTIC = "Error on reading characteristic";
    public static final String ERROR_WRITE_CHARACTERISTIC = "Error on writing characteristic";
    public static final String ERROR_WRITE_DESCRIPTOR = "Error on writing descriptor";
    public static final String ERROR_READ_DESCRIPTOR = "Error on reading descriptor";
    public static final String ERROR_MTU_REQUEST = "Error on mtu request";
    public static final String ERROR_PHY_UPDATE = "Error on PHY update";
    public static final String ERROR_READ_PHY = "Error on PHY read";
    public static final String ERROR_READ_RSSI = "Error on RSSI read";
    public static final String ERROR_RELIABLE_WRITE = "Error on Execute Reliable Write";
    public static final String ERROR_CONNECTION_PRIORITY_REQUEST = "Error on connection priority request";

    private final String TAG = MeshOTAManager.class.getSimpleName();

    public static final UUID MESH_OTA_UUID       = UUID.fromString("00002600-0000-1000-8000-00805F9B34FB");
    private static final UUID MESH_OTA_CHAR_CTRL_UUID = UUID.fromString("00007000-0000-1000-8000-00805F9B34FB");
    private static final UUID MESH_OTA_CHAR_DATA_UUID = UUID.fromString("00007001-0000-1000-8000-00805F9B34FB");

    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int MTU_SIZE_MIN = 23;
    private static final int MTU_SIZE_MAX = 40;
    private static final int MAX_PACKET_SIZE = 20;


    /**
     * Payload bytes per data segment: 23 - 3 ATT header - 1 segment number; onMtuChanged replaces
     * it, and startOtaRequest sends it to the device.
     */
    private short maxSegmentDataSize = 19;

    /**
     * Position within the image; currentBlock stays valid across the whole transfer, while
     * currentSegment is reset for each block or resend pass.
     */
    private short currentSegment;
    private short currentBlock;
    private final short blockHeaderSize = 1;

    public static final int BXOTA_CTRL_PKT_START_REQ = 0;
    public static final int BXOTA_CTRL_PKT_START_RSP = 1;
    public static final int BXOTA_CTRL_PKT_NEW_BLOCK_CMD = 2;
    public static final int BXOTA_CTRL_PKT_IMAGE_TRANSFER_FINISH_CMD = 3;
    public static final int BXOTA_CTRL_PKT_SIGN_DATA_SEND = 4;
    public static final int BXOTA_CTRL_PKT_SIGN_DATA_RSP = 5;

    private BluetoothGattCharacteristic ctrlChar ;
    private BluetoothGattCharacteristic dataChar ;
    private BluetoothGatt mBluetoothGatt ;
    /**
     * Whole firmware image, split into blocks of maxSegmentNumInBlock segments of
     * maxSegmentDataSize bytes each.
     */
    private  byte []OTAData;
    private int blockNum;
    private int lastBlockSegmentNum;
    /**
     * Becomes true once the start request write completes; until then, failed writes retry the
     * start request instead of disconnecting.
     */
    private boolean isOtaAReady;
    /**
     * Set from the device's start response as units of 8 segments, so the ack bitmap is whole
     * bytes.
     */
    private  int maxSegmentNumInBlock;
    /**
     * One flag per segment of the current block, true when the last ack bitmap reported it
     * received; used to skip segments on resend.
     */
    private boolean []currentAck;
    private boolean mNeedCheckSign=false;
    private boolean mNeedCrc32=false;

    /**
     * Set only after the transfer-finish command has been written; connect resets it.
     */
    private  boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setNeedCheckSign(boolean needCheckSign) {
        mNeedCheckSign = needCheckSign;
    }

    public void setNeedCrc32(boolean needCrc32) {
        mNeedCrc32 = needCrc32;
    }

    public MeshOTAManager(final Context context, byte []otaData) {
        super(context);
        OTAData = otaData;
        isSuccess=false;

    }



    /**
     * Read 16 bytes per segment for segments 0 to 3, so it must hold at least 64 bytes when
     * mNeedCheckSign is set.
     */
    private byte[] signData;

    public void setSignData(byte[] signData) {
        this.signData = signData;
    }

    /**
     * Debug messages also go to the callbacks' print, so the UI sees the protocol trace.
     */
    @Override
    public void log(int priority, @NonNull String message) {
        super.log(priority, message);
        if (priority == Log.DEBUG){
            mCallbacks.print(message);
        }
        Log.d(TAG, message);
    }

    /**
     * Handler() binds to the looper of the thread that builds this manager; used only for the
     * delayed disconnect.
     */
    private Handler handler=new Handler();

    private static final int MAX_SIGN_SEG_SIZE = 16;
    private static final int MAX_SIGNATURE_SEGMENT_COUNT = 3;

    @Override
    @NonNull
    protected BleManagerGattCallback getGattCallback() {

        return bleManagerGattCallback;
    }

    /**
     * Builds one data packet, a segment-number byte followed by that segment's slice of OTAData,
     * and writes it; its completion re-enters OTATransferContinue(false).
     */
    private void segmentTX() {
        int segLen = getSegmentLength(currentBlock, currentSegment);
        // 1 byte segment no. + segment data
        byte[] segTx = new byte[segLen + 1];
        segTx[0] = (byte) currentSegment;
        segTx[1] = (byte) (currentSegment >> 8);
        // Segments are numbered from 0 across the whole image, so block 2, segment 3 with 16
        // segments of 19 bytes starts at (2*16+3)*19 = 665.
        System.arraycopy(OTAData,
                (currentBlock * maxSegmentNumInBlock + currentSegment) * maxSegmentDataSize,
                segTx,
                1,
                segLen);

        dataChar.setValue(segTx);
        writeCharacteristic(dataChar,segTx);
    }

    /**
     * Only the final segment of the final block can be short. Example: 1000 bytes, 19-byte
     * segments, 16 per block gives 4 blocks and 5 segments in the last block, so the last segment
     * has 1000 - 19*(3*16+4) = 12 bytes.
     */
    private int getSegmentLength(int block, int segmentNum) {
        if (block == blockNum - 1 && segmentNum == lastBlockSegmentNum - 1) {
            return OTAData.length - maxSegmentDataSize * ((blockNum - 1) * maxSegmentNumInBlock + (lastBlockSegmentNum - 1));
        }
        return maxSegmentDataSize;
    }

    /**
     * The read result comes back through onCharacteristicRead and is handed to onAckRead.
     */
    public void readAck() {
        mBluetoothGatt.readCharacteristic(dataChar);
    }

    /**
     * Sends the next segment of the current block that is not yet acked. With isNewBlock it starts
     * from segment 0; otherwise it continues after the one just written. Once past the last
     * segment it reads the ack instead.
     */
    void OTATransferContinue(boolean isNewBlock) {
        int segmentNumSize = getSegmentNumOfCurrentBlock();
        if (isNewBlock) {
            currentSegment = 0;
            log(Log.DEBUG, "newBlock start..");
        } else currentSegment++;
        // Skips segments the device already confirmed, so a resend pass only repeats the missing
        // ones.
        while (currentSegment < segmentNumSize && currentAck[currentSegment]){
            currentSegment++;
        }
        if(currentSegment==segmentNumSize){
            log(Log.DEBUG, "Seg 1 ~ seg "+segmentNumSize+" write complete then read ack");
            readAck();
        }else {
            segmentTX();
        }
    }

    /**
     * Prefixes an optional payload with the control code; the completed write is echoed back to
     * ctrlPktSent, which advances the state machine by that code.
     */
    private void ctrlPktTX(int ctrlCode, byte[] data) {

        byte[] tx ;
        if(null!=data){
            tx= new byte[data.length + 1];
            System.arraycopy(data,0,tx,1,data.length);
        } else {
            tx=new byte[1];
        }

        tx[0] = (byte) ctrlCode;

        if(ctrlCode==BXOTA_CTRL_PKT_START_REQ){
            log(Log.DEBUG, "send start reuest:" + Arrays.toString(tx));
        }
        else if (ctrlCode == BXOTA_CTRL_PKT_NEW_BLOCK_CMD) {
            log(Log.DEBUG, "send new block cmd:" + Arrays.toString(tx));
        } else if (ctrlCode == BXOTA_CTRL_PKT_IMAGE_TRANSFER_FINISH_CMD) {
            log(Log.DEBUG, "send transfer comolete cmd:" + Arrays.toString(tx));
        }

        writeCharacteristic(ctrlChar,tx);
    }

    /**
     * Block index is sent as two bytes, low byte first.
     */
    private void newBlockCmd() {
        mCallbacks.print("currentBlock:"+currentBlock);
        byte[] data = new byte[2];
        data[0] = (byte) currentBlock;
        data[1] = (byte) (currentBlock >> 8);
        ctrlPktTX(BXOTA_CTRL_PKT_NEW_BLOCK_CMD, data);
    }

    private void imageTXFinishCmd() {
        ctrlPktTX(BXOTA_CTRL_PKT_IMAGE_TRANSFER_FINISH_CMD, null);
    }

    /**
     * Reacts to a completed control write, with data being the bytes just written, so data[0] is
     * the control code and data[1] is the first payload byte.
     */
    void ctrlPktSent(byte[] data) {

        int rsp = data[0];

        switch (rsp) {
            case BXOTA_CTRL_PKT_START_REQ:
                isOtaAReady =true;
                log(Log.DEBUG, "ota ready: " );

                break;
            case BXOTA_CTRL_PKT_NEW_BLOCK_CMD:
                // Clears acks left from the previous block before the first pass over the new one.
                Arrays.fill(currentAck,false);
                OTATransferContinue(true);

                break;

            case BXOTA_CTRL_PKT_IMAGE_TRANSFER_FINISH_CMD:
                log(Log.DEBUG, "ota  complete....: ");
                isSuccess=true;
                // Waits 100 ms before disconnecting so the finish command can reach the device.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disconnect();
                    }
                },100);

                break;

            case BXOTA_CTRL_PKT_SIGN_DATA_SEND:
                mCallbacks.print(String.format("sign data:%d of 4 send complete", Integer.valueOf(data[1])));
                // For signature packets data[1] is the segment number, so segments 0 to 3 go out
                // one after another, and the image transfer begins after segment 3 completes.
                if (data[1] < MAX_SIGNATURE_SEGMENT_COUNT) {
                    //send next sign data segment
                    transSignDataCmd(data[1] + 1);
                } else {
                    //sign data send complete, start firmware update
                    startOTATransfer();
                }

                break;

        }
    }

    /**
     * Sends signature segment no: its number byte, then bytes no*16 to no*16+15 of signData.
     */
    void transSignDataCmd(int no) {
        byte[] signDataPacket = new byte[MAX_SIGN_SEG_SIZE + 1];
        signDataPacket[0] = (byte) no;
        System.arraycopy(signData, no * MAX_SIGN_SEG_SIZE, signDataPacket, 1, MAX_SIGN_SEG_SIZE);
        log(Log.DEBUG, ParserUtils.parse(signDataPacket));
        ctrlPktTX(BXOTA_CTRL_PKT_SIGN_DATA_SEND, signDataPacket);
    }

    /**
     * Payload is the segment size as 2 little-endian bytes; with mNeedCrc32 it adds the image CRC
     * and the image length as 4 little-endian bytes each, 10 bytes in total.
     */
    private void startOtaRequest() {
        mCallbacks.onOTARequestStart();
        ByteBuffer data = ByteBuffer.allocate(mNeedCrc32 ? 10 : 2).order(ByteOrder.LITTLE_ENDIAN);
        data.put(new byte[]{(byte) maxSegmentDataSize, (byte) (maxSegmentDataSize >> 8)});
        if (mNeedCrc32) {
            data.putInt(crc32());
            data.putInt(OTAData.length);
        }
        log(Log.DEBUG, "startOtaRequest: " + maxSegmentDataSize);
        ctrlPktTX(BXOTA_CTRL_PKT_START_REQ, data.array());
    }

    /**
     * Passes 0xFFFFFFFFL as the start value over the whole image; the cast keeps the low 32 bits
     * of the long result.
     */
    private int crc32() {
        long value = 0;

        Crc32 crc32=new Crc32();
        value = crc32.crc32_calc(0xFFFFFFFFL,OTAData,OTAData.length);
        AlmeVanLog.log("crc=int=====>" + value);
             int crc= (int) value;

        AlmeVanLog.log("crc=long=====>" + crc);

        return crc;
    }

    /**
     * Handles indications from the control characteristic: data[0] is the response code and
     * data[1] a status byte.
     */
    void ctrlPktIndicationRX(byte[] data) {
        if (data == null || data.length < 2) {
            log(Log.DEBUG, "invalid ctrl indication: " + Arrays.toString(data));
            return;
        }
        int len = data[1];
        int rsp = data[0];

        switch (rsp) {

            case BXOTA_CTRL_PKT_START_RSP:
                log(Log.DEBUG, "received OTA start Resp");
                if (data.length < 3 || data[2] == 0) {
                    log(Log.DEBUG, "invalid OTA start Resp: " + Arrays.toString(data));
                    break;
                }
                // Example: data[2] = 2 gives 16 segments per block and a 16-entry ack array.
                maxSegmentNumInBlock=(data[2] & 0xFF)*8;
                log(Log.DEBUG, "total segments size(): " + maxSegmentNumInBlock);
               currentAck=new boolean[maxSegmentNumInBlock];
                // The transfer starts only when the status byte is 0; any other value leaves the
                // upload waiting.
                if (len == 0) {
                    if(mNeedCheckSign)transSignDataCmd(0);
                    else startOTATransfer();

                }

                break;

            case BXOTA_CTRL_PKT_SIGN_DATA_RSP:
                log(Log.DEBUG, len==1?"OTA Status:success":"failed");
                break;
        }
    }


    /**
     * Computes the block layout and sends the first new-block command from a worker thread.
     */
    private  void startOTATransfer() {
        mCallbacks.onOTAStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: 1000 bytes with 19*16 = 304 bytes per block gives ceil(3.29) = 4
                // blocks, and tail 1000 % 304 = 88 gives ceil(88/19) = 5 segments in the last
                // block.
                blockNum = (int) Math.ceil(OTAData.length / (double) (maxSegmentDataSize * maxSegmentNumInBlock));
                log(Log.DEBUG, "block num :" + blockNum);
                int tailBytes = OTAData.length % (maxSegmentDataSize * maxSegmentNumInBlock);
                // a last block that is completely filled has all segments
                lastBlockSegmentNum = tailBytes == 0 ? maxSegmentNumInBlock
                        : (int) Math.ceil(tailBytes / (double) maxSegmentDataSize);
                currentBlock = 0;
                newBlockCmd();
            }
        }).start();
    }
    /**
     * Blocks before the last one always hold maxSegmentNumInBlock segments.
     */
    private int getSegmentNumOfCurrentBlock() {
        if (currentBlock == blockNum - 1) {
            return lastBlockSegmentNum;
        }
        return maxSegmentNumInBlock;
    }
    /**
     * Reads the device's bitmap, where segment i is bit i%8 of byte i/8 with the lowest bit first,
     * so 0x0B marks segments 0, 1 and 3. Missing bytes count as not received. If every segment is
     * acked it reports progress and moves to the next block or to the finish command; otherwise it
     * resends from segment 0, skipping acked ones.
     */
    void onAckRead(byte[] ack) {

        int segNum = getSegmentNumOfCurrentBlock();
        boolean allAckColleted = true;

        for (int i = 0; i < segNum; i++) {
            boolean acked = ack != null && i / 8 < ack.length
                    && (ack[i / 8] & (1 << (i % 8))) != 0;
            if (acked) {
                currentAck[i] = true;
            } else {
                currentAck[i]=false;
                allAckColleted=false;
            }

        }


        if(allAckColleted){
            // Example: finishing block 0 of 4 reports 0.25.
            float progress = ((float) (currentBlock + 1) / (float) blockNum);
            if (mCallbacks != null) {

                mCallbacks.onProgress(progress);
            }
            currentBlock++;
            if (currentBlock == blockNum) {
                log(Log.DEBUG, "OTA Complete");
                imageTXFinishCmd();
            } else {
                log(Log.DEBUG, " next block:" + currentBlock);
                newBlockCmd();
            }

        } else {

            OTATransferContinue(true);
        }

    }

    /**
     * Routes GATT events into the transfer state machine by characteristic UUID.
     */
    private BleManagerGattCallback bleManagerGattCallback = new BleManagerGattCallback() {

        @Override
        protected Deque<Request> initGatt(@NonNull BluetoothGatt gatt) {
            // Resets readiness so a new connection retries its start request on write failure.
            isOtaAReady =false;
            mBluetoothGatt=gatt;
            if (Build.VERSION.SDK_INT >= 21) {
                mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            }


            ctrlChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            gatt.setCharacteristicNotification(ctrlChar,true);

            dataChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            gatt.setCharacteristicNotification(dataChar,true);

            final BluetoothGattDescriptor ctrlCharCCCD = ctrlChar.getDescriptor(CCCD);
            ctrlCharCCCD.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            // Only the control CCCD is written; its completion in onDescriptorWrite starts the
            // upload.
            mBluetoothGatt.writeDescriptor(ctrlCharCCCD);


            return null;

        }

        @Override
        protected boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {

            for (BluetoothGattService service : gatt.getServices()){
                if(service.getUuid().toString().equals(MESH_OTA_UUID.toString())) {
                    log(Log.DEBUG, "Service:" + service.getUuid().toString());
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        log(Log.DEBUG, "characteristic:" + characteristic.getUuid().toString());
                    }
                }

            }

            final BluetoothGattService otaService = gatt.getService(MESH_OTA_UUID);
            if (otaService != null) {
                log(Log.DEBUG, "found OTA services  ");

                ctrlChar = otaService.getCharacteristic(MESH_OTA_CHAR_CTRL_UUID);
                dataChar = otaService.getCharacteristic(MESH_OTA_CHAR_DATA_UUID);

                // The data characteristic must support write without response, because segments
                // are sent that way.
                boolean dataCharWriteNoRspFlag = dataChar != null && (dataChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)>0;

                return (ctrlChar != null && dataChar != null && dataCharWriteNoRspFlag);
            } else {
                log(Log.DEBUG, "OTA service not support");
            }

            return false;
        }

        @Override
        protected void onCharacteristicIndicated(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicIndicated(gatt, characteristic);
            log(Log.DEBUG, "onCharacteristicIndicated: "+ characteristic.getUuid().toString());
            // Only control indications carry protocol responses; others are just logged.
            if(characteristic.getUuid().compareTo(MESH_OTA_CHAR_CTRL_UUID) == 0)
                ctrlPktIndicationRX(characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // Failed writes cause a start-request retry only until the start request has
                // completed. Later failures are not retried here; they end the connection.
                if (!isOtaAReady) {
                    startOtaRequest();
                } else {
                    log(Log.ERROR, ERROR_WRITE_CHARACTERISTIC + ": " + status);
                    disconnect();
                }
            }
            else {
                super.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        protected void onCharacteristicWrite(@NonNull final BluetoothGatt gatt, @NonNull final BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicWrite(gatt, characteristic);
            // Each completed control write advances the protocol, and each completed data write
            // sends the next segment.
            if(characteristic.getUuid().compareTo(MESH_OTA_CHAR_CTRL_UUID) == 0){
                byte writeData[] = characteristic.getValue();

                ctrlPktSent(writeData);

            } else if(characteristic.getUuid().compareTo(MESH_OTA_CHAR_DATA_UUID) == 0){

                OTATransferContinue(false);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            log(Log.INFO,"onDescriptorWrite:"+descriptor.getUuid().toString());
            // Starts the request on any status reported for the CCCD write.
            if(descriptor.getUuid().compareTo(CCCD)==0){
                startOtaRequest();
            }
        }

        @Override
        protected void onCharacteristicRead(@NonNull final BluetoothGatt gatt, @NonNull final BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicRead(gatt, characteristic);

            final byte[] data = characteristic.getValue();
            log(Log.DEBUG, "dataReceived: " + ParserUtils.parse(data));

            // Reads of the data characteristic return the ack bitmap of the current block.
            if(characteristic.getUuid().compareTo(MESH_OTA_CHAR_DATA_UUID) == 0){
                onAckRead(characteristic.getValue());
            }
        }
        @Override
        public void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicNotified(gatt, characteristic);
        }

        @Override
        protected void onMtuChanged(@NonNull final int mtu) {
            super.onMtuChanged(mtu);
            // Example: an MTU of 247 gives 243 bytes of segment payload.
            maxSegmentDataSize = (short) (mtu - 3 - 1); //-3 for ATT header, -1 for segment number
            log(Log.DEBUG, "onMtuChanged: " + maxSegmentDataSize);
        }

        @Override
        protected void onDeviceDisconnected() {

        }
    };
    public void writeDescriptor(){

    }

    @Override
    public void connect(@NonNull BluetoothDevice device) {
        // Clears the result of any earlier upload before a new connection.
        isSuccess=false;
        super.connect(device);
    }

}
